/*
 * Handles a tap in a list of share targets. The tapped position picks a ResolveInfo from the
 * activity's shareTargets, and the stored uri is shared to that app before the dialog closes.
 * Every variant value takes this same path.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;

public final class ShareTargetClickListener implements AdapterView.OnItemClickListener {
    public final int variant;
    public final Viewkolam dordetecView;
    public final Uri uri;
    public final Dialog dialog;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (variant) {
            case 0:
            default:
                // position indexes dordetecView.shareTargets, so the adapter must list the targets in
                // that same order.
                dordetecView.shareToApp((ResolveInfo) dordetecView.shareTargets.get(position), uri);
                // Closes the chooser after shareToApp returns.
                dialog.dismiss();
                break;
        }
    }

    public ShareTargetClickListener(Viewkolam viewkolam, Uri uri, Dialog dialog, int variant) {
        this.variant = variant;
        this.dordetecView = viewkolam;
        this.uri = uri;
        this.dialog = dialog;
    }
}
