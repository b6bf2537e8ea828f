/*
 * Mode 0 closes demoDialog if it is showing, and otherwise leaves the screen through
 * onBackPressed. Any other mode dismisses previewDialog.
 */
package app.dordetec.listeners;

import android.view.View;

public final class PaintDialogClickListener implements View.OnClickListener {
	public final int mode;
	public final PaintToolClickListener owner;

	public PaintDialogClickListener(final PaintToolClickListener owner, final int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			case 0: {
				// With the demo closed, the same button acts as back.
				if (owner.activity.demoDialog.isShowing())
					owner.activity.demoDialog.dismiss();
				else
					owner.activity.onBackPressed();
			}
			break;
			default:
				owner.activity.previewDialog.dismiss();
				break;
		}
	}
}
