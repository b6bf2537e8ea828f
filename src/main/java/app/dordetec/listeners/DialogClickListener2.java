/*
 * Handles two dialog buttons of MainActivity: kind 0 dismisses the dialog and shows the activity's
 * interstitial ad, and any other kind only dismisses the dialog.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogClickListener2(MainActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                // The interstitial must already exist here, as it does once SdkInitListener2 has
                // created it after SDK start-up.
                this.activity.interstitialAd.showAd();
                break;
            default:
                dialog.dismiss();
        }
    }
}
