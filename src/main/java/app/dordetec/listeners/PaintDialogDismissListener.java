/*
 * When the design preview dialog closes, this loads the design at index onto the paint canvas. It
 * uses the dordetecDrawables entry as the preview button image and the tempDrawables entry as the
 * canvas background, then rebuilds and redraws the canvas.
 */
package app.dordetec.listeners;

import android.content.DialogInterface;
import android.view.View;

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;

public final class PaintDialogDismissListener implements DialogInterface.OnDismissListener {
	public final PaintToolClickListener owner;
	public final int index;

	public PaintDialogDismissListener(final PaintToolClickListener owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onDismiss(final DialogInterface dialogInterface) {
		// Acts only while previewReopened is 0. Both dordetecDrawables and tempDrawables must hold an
		// Integer resource at index.
		if (owner.activity.previewReopened == 0) {
			owner.activity.prevLayout.setVisibility(View.VISIBLE);
			// An index outside either list throws IndexOutOfBoundsException.
			owner.activity.prevButton.setImageResource((Integer) PaintActivity.dordetecDrawables.get(index));
			PaintActivity.paintView.resetCanvas();
			PaintActivity.closelyLayout.setVisibility(View.INVISIBLE);
			owner.activity.closelyHeadLayout.setVisibility(View.VISIBLE);
			PaintActivity.paintView.setBackgroundResource((Integer) PaintActivity.tempDrawables.get(index));
			PaintActivity.demoText.setVisibility(View.GONE);
			// undoToastFlag becomes 1 here, while PaintClearClickListener sets it back to 0.
			PaintActivity.undoToastFlag = 1;
			owner.activity.printLayout.setVisibility(View.GONE);
			// The canvas is rebuilt after the background is set, and invalidate then schedules a
			// redraw.
			PaintActivity.paintView.initCanvas(owner.activity.displayMetrics);
			PaintActivity.paintView.invalidate();
		}
	}
}
