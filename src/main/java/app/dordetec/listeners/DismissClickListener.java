/*
 * Click listener that dismisses the Dialog passed to its constructor whenever its view is clicked;
 * kind is stored as a final field, but each switch path, default included, reaches dismiss.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.view.View;

// every variant only closes its dialog
public final class DismissClickListener implements  View.OnClickListener{
    public final Dialog dialog;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    /**
     * The dialog is not checked, so a null dialog fails only when a click arrives.
     */
    public DismissClickListener(Dialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }
}
