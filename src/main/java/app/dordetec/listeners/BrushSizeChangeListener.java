/*
 * Links a SeekBar to the paint brush size. Each progress change is shown in label, kept on the
 * activity and saved under "brushsize". When the user lets go, PaintView's static stroke color,
 * default color and stroke width are reloaded from preferences and the canvas is rebuilt.
 */
package app.dordetec.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.PaintView;

public final class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
	public final TextView label;
	public final PaintActivity activity;

	public BrushSizeChangeListener(final PaintActivity activity, final TextView label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		label.setText("" + progress);
		// The value passes through the label text, so it always equals progress; for example,
		// progress 12 shows "12" and stores 12.
		activity.chosenBrushSize = Integer.parseInt(label.getText().toString());
		activity.prefs.putInt(activity, "brushsize", activity.chosenBrushSize);
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {
		PaintView.strokeColor = activity.prefs.getInt(activity.getApplicationContext(), "brushcolor");
		PaintView.defaultColor = activity.prefs.getInt(activity.getApplicationContext(), "backgroundcolor");
		PaintView.defaultStrokeWidth = activity.prefs.getInt(activity.getApplicationContext(), "brushsize");
		// The statics are updated before initCanvas runs, and backgroundColor is assigned only
		// after initCanvas returns.
		PaintActivity.paintView.initCanvas(activity.displayMetrics);
		PaintView.backgroundColor = activity.backgroundColor;
	}
}
