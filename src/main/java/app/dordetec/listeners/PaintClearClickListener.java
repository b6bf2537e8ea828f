/*
 * Handles the clear-canvas dialog buttons: mode 0 only dismisses. Any other mode wipes and
 * rebuilds the canvas, hides the preview and closely layouts, and shows printLayout.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;

public final class PaintClearClickListener implements View.OnClickListener {
	public final PaintToolClickListener owner;
	public final Dialog dialog;
	public final int mode;

	public PaintClearClickListener(final PaintToolClickListener owner, final Dialog dialog, final int mode) {
		this.mode = mode;
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			case 0: {
				dialog.dismiss();
			}
			break;
			default: {
				// Sets undoToastFlag to 0 here; PaintDialogDismissListener sets it to 1 when a
				// design is loaded.
				PaintActivity.undoToastFlag = 0;
				PaintActivity.paintView.resetCanvas();
				// resetCanvas runs before initCanvas, the same order PaintDialogDismissListener
				// uses.
				PaintActivity.paintView.initCanvas(owner.activity.displayMetrics);
				dialog.dismiss();
				owner.activity.prevLayout.setVisibility(View.GONE);
				owner.activity.printLayout.setVisibility(View.VISIBLE);
				PaintActivity.closelyLayout.setVisibility(View.GONE);
				owner.activity.closelyHeadLayout.setVisibility(View.GONE);
			}
			break;
		}
	}
}
