/*
 * Handles a tap on a share-target list shown in a dialog and sends content to the app at the
 * tapped position. For kind 1, it shares a PaintActivity image Uri with a Tamil subject and text.
 * Any other kind hands the tapped entry and a string to ST_Activity.shareToApp. Both paths look up
 * position in the owning activity's shareTargets, so that list must be in the same order as the
 * adapter's rows, and both dismiss the dialog afterwards.
 */
package app.menu;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.ST_Activity;

import app.dordetec.listeners.ActionTask;
import app.dordetec.listeners.LinkHandler;

public final class ShareTargetClickListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * A value of 1 selects the image path, and every other value takes the default branch.
     */
    public final int kind;
    /**
     * For kind 1 this is a PaintActivity; otherwise it is an ActionTask whose target is a
     * LinkHandler.
     */
    public final Object target;
    /**
     * A Uri for kind 1 and a String otherwise; the constructor takes Comparable, which both types
     * implement.
     */
    public final Object uri;
    public final Object dialog;

    public ShareTargetClickListener(Object target, Comparable uri, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.uri = uri;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView parent, View view, int position, long id) {
        switch (this.kind) {

            case 1:
                // Share the painted image: WhatsApp gets its own intent, other targets are addressed by component
                PaintActivity paintActivity = (PaintActivity) this.target;
                if (paintActivity.shareTargets.get(position).activityInfo.packageName.equals("com.whatsapp")) {
                    Intent shareIntent = new Intent();
                    // Setting only the package lets the system choose which activity in WhatsApp
                    // receives the send.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "\n\nகோலங்கள்");
                    // Grants the receiving app read access to the content Uri passed as
                    // EXTRA_STREAM.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) this.uri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nஇது போன்ற மேலும் வாசலில் வண்ணம் சேர்க்கும் அழகான புள்ளி கோலங்கள், கம்பிக்கோலங்கள், ரங்கோலி கோலங்களின் புதிய வடிவமைப்புகளை காணவும் அவைகளை முறையாக பயிற்சி செய்திட சுடர் கோலங்கள் செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்...!\nhttps://apps.example/dordetec");
                    shareIntent.setType("image/*");
                    // If nothing in that package handles the intent, startActivity throws
                    // ActivityNotFoundException before the dialog is dismissed.
                    paintActivity.startActivity(shareIntent);
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "\n\nகோலங்கள்");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) this.uri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "கோலங்கள்\n இது போன்ற மேலும் வாசலில் வண்ணம் சேர்க்கும் அழகான புள்ளி கோலங்கள், கம்பிக்கோலங்கள், ரங்கோலி கோலங்களின் புதிய வடிவமைப்புகளை காணவும் அவைகளை முறையாக பயிற்சி செய்திட சுடர் கோலங்கள் செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்...!\nhttps://apps.example/dordetec");
                    // Names the exact activity from the tapped entry's package and class name, so
                    // no chooser is shown.
                    shareIntent.setComponent(new ComponentName(paintActivity.shareTargets.get(position).activityInfo.packageName, paintActivity.shareTargets.get(position).activityInfo.name));
                    shareIntent.setType("image/*");
                    paintActivity.startActivity(shareIntent);
                }
                ((android.app.Dialog) this.dialog).dismiss();
                break;
            default:
                // Reaches the ST_Activity through the ActionTask's LinkHandler target.
                ST_Activity st_activity = ((LinkHandler) ((ActionTask) this.target).target).activity;
                st_activity.shareToApp(st_activity.shareTargets.get(position), (String) this.uri);
                ((android.app.Dialog) this.dialog).dismiss();
                break;
        }
    }
}
