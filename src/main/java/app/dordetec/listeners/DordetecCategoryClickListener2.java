/*
 * Handles taps on the festival category screen. Action 0 goes back. Every other action saves a
 * Tamil title under "tooltitle" and a category number under "cat_id" through the activity's prefs,
 * then opens Grid_view. Both values are written before startActivity, so they are already stored
 * when Grid_view is launched.
 */
package app.dordetec.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.dordetec.rangoli.designs.FastivalKolangalActivity;
import brinoria.tamil.dordetec.rangoli.designs.Grid_view;

public final class DordetecCategoryClickListener2 implements View.OnClickListener {
    /**
     * Set when the listener is built: 0 goes back, 1 to 3 pick fixed categories, and any other
     * value takes the default branch.
     */
    public final int action;
    public final FastivalKolangalActivity activity;

    public DordetecCategoryClickListener2(FastivalKolangalActivity fastivalKolangalActivity, int action) {
        this.action = action;
        this.activity = fastivalKolangalActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                this.activity.prefs.putString(this.activity.getApplicationContext(), "tooltitle", "தீபாவளி கோலங்கள்");
                this.activity.prefs.putInt(this.activity.getApplicationContext(), "cat_id", 4);
                this.activity.startActivity(new Intent(this.activity, Grid_view.class));
                return;
            case 2:
                this.activity.prefs.putString(this.activity.getApplicationContext(), "tooltitle", "பொங்கல் கோலங்கள்");
                this.activity.prefs.putInt(this.activity.getApplicationContext(), "cat_id", 6);
                this.activity.startActivity(new Intent(this.activity, Grid_view.class));
                return;
            case 3:
                this.activity.prefs.putString(this.activity.getApplicationContext(), "tooltitle", "புத்தாண்டு_கிறிஸ்துமஸ் கோலங்கள்");
                this.activity.prefs.putInt(this.activity.getApplicationContext(), "cat_id", 8);
                this.activity.startActivity(new Intent(this.activity, Grid_view.class));
                return;
            // Any action other than 0 to 3 lands here, so action 4 or 9 both store cat_id 7. The
            // stored cat_id values for actions 1, 2, 3 and default are 4, 6, 8 and 7, not in
            // action order.
            default:
                this.activity.prefs.putString(this.activity.getApplicationContext(), "tooltitle", "கார்த்திகை தீப கோலங்கள்");
                this.activity.prefs.putInt(this.activity.getApplicationContext(), "cat_id", 7);
                this.activity.startActivity(new Intent(this.activity, Grid_view.class));
                return;
        }
    }
}
