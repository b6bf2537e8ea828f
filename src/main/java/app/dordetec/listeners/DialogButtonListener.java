/*
 * Handles two dialog buttons of an ST_Activity. Kind 0 only dismisses the dialog. Any other kind
 * dismisses it, then shows the activity's interstitial ad when one exists and is ready, or else
 * finishes the activity straight away.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;

import brinoria.tamil.dordetec.rangoli.designs.ST_Activity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ST_Activity activity;
    public final Dialog dialog;

    public DialogButtonListener(ST_Activity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                ST_Activity stActivity = this.activity;
                MaxInterstitialAd maxInterstitialAd = stActivity.interstitialAd;
                // The ready check guards showAd. Without a ready ad, the activity closes at once
                // instead of after an ad.
                if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                    dialog.dismiss();
                    stActivity.interstitialAd.showAd();
                } else {
                    dialog.dismiss();
                    stActivity.finish();
                }
        }
    }
}
