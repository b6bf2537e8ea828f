/*
 * Handles the two buttons of a MainActivity dialog, chosen by mode. Both store "ok1" under the
 * "Final" preference and dismiss the dialog. Mode 0 then opens the app's store page when the
 * network is available, and any other mode opens the feedback dialog instead.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import utils.ConnectionUtils;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(MainActivity mainActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                MainActivity.prefs.putString(mainActivity, "Final", "ok1");
                dialog.dismiss();
                if (ConnectionUtils.isNetworkAvailable(mainActivity)) {
                    try {
                        mainActivity.startActivity(mainActivity.buildStoreIntent("market://details"));
                        break;
                    } catch (ActivityNotFoundException e) {
                        // When no app handles the market scheme, the same page is opened through
                        // playStoreUrl instead.
                        mainActivity.startActivity(mainActivity.buildStoreIntent(mainActivity.playStoreUrl));
                        break;
                    }
                } else {
                    // Offline, only a toast is shown and no store page is opened.
                    ConnectionUtils.showToast(mainActivity, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
                    break;
                }
            default:
                MainActivity.prefs.putString(mainActivity, "Final", "ok1");
                dialog.dismiss();
                mainActivity.showFeedbackDialog();
                break;
        }
    }
}
