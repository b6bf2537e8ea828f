/*
 * Handles a dialog button: mode 0 dismisses the dialog and then shows the activity's interstitial
 * ad, and any other mode only dismisses.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.tamil.dordetec.rangoli.designs.dordetec_sirappucon;

public final class DialogDismissClickListener implements View.OnClickListener {
	public final Dialog dialog;
	public final dordetec_sirappucon dordetecActivity;
	public final int mode;

	public DialogDismissClickListener(final dordetec_sirappucon dordetecActivity, final Dialog dialog, final int mode) {
		this.mode = mode;
		this.dordetecActivity = dordetecActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			case 0:
				dialog.dismiss();
				// Mode 0 requires interstitialAd to be set. AdSdkInitListener2 creates it only
				// when its counter reads 3, and a null field throws here.
				dordetecActivity.interstitialAd.showAd();
				break;
			default:
				dialog.dismiss();
				break;
		}
	}
}
