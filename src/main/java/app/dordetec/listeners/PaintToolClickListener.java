/*
 * Routes taps from the paint screen's controls by action code. 0 reopens the preview, 1 goes back
 * and 2 hides the closely layout. 3 builds the demo sheet, 4 applies a colour swatch to the brush
 * or the background, and any other code asks before clearing the drawing. All state lives in
 * PaintActivity instance fields and in static fields of PaintActivity and PaintView. A colour pick
 * is first written to prefs, then read back into the PaintView statics before the canvas is
 * rebuilt and redrawn.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.PaintView;
import brinoria.tamil.dordetec.rangoli.designs.R;

public final class PaintToolClickListener implements View.OnClickListener
{
    public final int action;
    public final PaintActivity activity;

    public PaintToolClickListener(PaintActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (action)
        {
            case 0:
                // The preview path sets previewReopened to 1 and the demo-sheet path (case 3) sets
                // it to 0, so the flag records which of the two last opened a dialog.
                activity.previewReopened = 1;
                activity.previewDialog.show();
                return;

            case 1: // back
                activity.onBackPressed();
                return;

            case 2: // closely
                // When undoToastFlag is 1 the layout is made INVISIBLE and keeps its space.
                // Otherwise it is removed with GONE and the head layout is removed too. The
                // background-colour branch below resets this flag to 0.
                if (PaintActivity.undoToastFlag == 1)
                {
                    PaintActivity.closelyLayout.setVisibility(View.INVISIBLE);
                } else
                {
                    PaintActivity.closelyLayout.setVisibility(View.GONE);
                    activity.closelyHeadLayout.setVisibility(View.GONE);
                }
                return;

            case 3: // demo sheet
                activity.previewReopened = 0;
                // Each tap builds a new full-screen demo dialog and replaces any earlier reference
                // in demoDialog.
                activity.demoDialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
                activity.demoDialog.setContentView(R.layout.demosheet);
                activity.gridView = activity.demoDialog.findViewById(R.id.demo_grid);
                ImageView backdialo = activity.demoDialog.findViewById(R.id.backdialo);
                // This listener is passed as owner, so the back icon's handler and the grid item
                // handler below can reach the same activity.
                backdialo.setOnClickListener(new PaintDialogClickListener(this, 0));
                ShareListAdapter demoAdapter = new ShareListAdapter(activity, PaintActivity.dordetecPraDrawables);
                activity.gridView.setAdapter(demoAdapter);
                activity.gridView.setOnItemClickListener(new PreviewItemClickListener(this));
                activity.demoDialog.show();
                return;

            case 4: // select color from dialog
                // The tapped view's tag is an Integer used both as an index into colorList and as
                // the key into hashMapSwatch, so every swatch view needs that tag set.
                System.out.println("color name:" + activity.colorList.get((Integer) view.getTag()));
                Resources res = activity.getResources();
                // The check icon is layered over the chosen swatch to mark it as selected.
                Drawable check = ResourcesCompat.getDrawable(res, R.drawable.ic_check_black_24dp, null);
                // colorTarget 0 sets the brush colour and any other value sets the background
                // colour; both then refresh the swatches and the canvas in the same way.
                if (activity.colorTarget == 0) // brush
                {
                    activity.brushColor = activity.colorList.get((Integer) view.getTag());
                    // gd is a shared activity field. It is rebuilt here and again for the previous
                    // swatch, so after a reset it holds the previous swatch's drawable.
                    activity.gd = new GradientDrawable();
                    activity.gd.setColor(activity.brushColor);
                    activity.gd.setShape(GradientDrawable.OVAL);
                    activity.gd.setBounds(5, 5, 5, 5);
                    activity.gd.setCornerRadius(5);
                    activity.gd.setGradientCenter(0, 0.5f);
                    activity.gd.setStroke(activity.stroke, activity.brushColor);
                    // Layer order puts the colour circle first and the check second, so the tick
                    // is drawn on top.
                    Drawable[] back = {activity.gd, check};
                    LayerDrawable li = new LayerDrawable(back);
                    activity.hashMapSwatch.get((Integer) view.getTag()).setImageDrawable(li);

                    // reset the previously selected swatch
                    if (activity.selectedPosition != -1) {
                        // A selectedPosition of -1 means nothing is selected yet. Otherwise the
                        // old swatch is redrawn as a plain circle with no tick layer.
                        int colorPrev = activity.colorList.get(activity.selectedPosition);
                        activity.gd = new GradientDrawable();
                        activity.gd.setColor(colorPrev);
                        activity.gd.setBounds(5, 5, 5, 5);
                        activity.gd.setShape(GradientDrawable.OVAL);
                        activity.gd.setStroke(activity.stroke, colorPrev);
                        Drawable[] backLayerPrev = {activity.gd};
                        LayerDrawable liPrev = new LayerDrawable(backLayerPrev);
                        activity.hashMapSwatch.get(activity.selectedPosition).setImageDrawable(liPrev);
                    }

                    // selectedPosition is updated only after the reset above, so that reset still
                    // sees the old index. Brush and background share this one index.
                    activity.selectedPosition = (Integer) view.getTag();
                    // The brush colour is stored first, then all three PaintView statics are
                    // reloaded from prefs. Stroke width and background therefore come from
                    // whatever is stored under "brushsize" and "backgroundcolor".
                    activity.prefs.putInt(activity, "brushcolor", activity.brushColor);
                    PaintView.strokeColor = activity.prefs.getInt(activity.getApplicationContext(), "brushcolor");
                    PaintView.defaultColor = activity.prefs.getInt(activity.getApplicationContext(), "backgroundcolor");
                    PaintView.defaultStrokeWidth = activity.prefs.getInt(activity.getApplicationContext(), "brushsize");
                    // The canvas is rebuilt from the display metrics, then backgroundColor is set
                    // and invalidate() requests a redraw with the new values.
                    PaintActivity.paintView.initCanvas(activity.displayMetrics);
                    PaintView.backgroundColor = activity.backgroundColor;
                    PaintActivity.paintView.invalidate();
                    System.out.println("color change " + activity.prefs.getInt(activity.getApplicationContext(), "backgroundcolor"));
                    // The download button is tinted with the new brush colour. The background
                    // branch tints the print button instead.
                    activity.downloadButton.setColorFilter(activity.prefs.getInt(activity.getApplicationContext(), "brushcolor"));
                } else { // background

                    // Only a background change resets undoToastFlag and hides prevLayout. The
                    // brush branch leaves both as they are.
                    PaintActivity.undoToastFlag = 0;
                    activity.prevLayout.setVisibility(View.GONE);
                    activity.backgroundColor = activity.colorList.get((Integer) view.getTag());

                    activity.gd = new GradientDrawable();
                    activity.gd.setColor(activity.backgroundColor);
                    activity.gd.setBounds(5, 5, 5, 5);
                    activity.gd.setShape(GradientDrawable.OVAL);
                    activity.gd.setStroke(activity.stroke, activity.backgroundColor);
                    Drawable[] backLayer = {activity.gd, check};
                    LayerDrawable li = new LayerDrawable(backLayer);
                    activity.hashMapSwatch.get((Integer) view.getTag()).setImageDrawable(li);

                    // reset the previously selected swatch
                    if (activity.selectedPosition != -1) {
                        int colorPrev = activity.colorList.get(activity.selectedPosition);
                        activity.gd = new GradientDrawable();
                        activity.gd.setColor(colorPrev);
                        activity.gd.setShape(GradientDrawable.OVAL);
                        activity.gd.setBounds(5, 5, 5, 5);
                        activity.gd.setStroke(activity.stroke, colorPrev);
                        Drawable[] backLayerPrev = {activity.gd};
                        LayerDrawable liPrev = new LayerDrawable(backLayerPrev);
                        activity.hashMapSwatch.get(activity.selectedPosition).setImageDrawable(liPrev);
                    }

                    activity.selectedPosition = (Integer) view.getTag();
                    // Same refresh sequence as the brush branch, but the value stored is the
                    // background colour.
                    activity.prefs.putInt(activity, "backgroundcolor", activity.backgroundColor);
                    PaintView.strokeColor = activity.prefs.getInt(activity.getApplicationContext(), "brushcolor");
                    PaintView.defaultColor = activity.prefs.getInt(activity.getApplicationContext(), "backgroundcolor");
                    PaintView.defaultStrokeWidth = activity.prefs.getInt(activity.getApplicationContext(), "brushsize");
                    PaintActivity.paintView.initCanvas(activity.displayMetrics);
                    PaintView.backgroundColor = activity.backgroundColor;
                    PaintActivity.paintView.invalidate();
                    activity.printButton.setColorFilter(activity.prefs.getInt(activity.getApplicationContext(), "backgroundcolor"));

                }
                return;

            default: // clear drawing
                // The clear prompt appears only while PaintView.strokes holds at least one stroke;
                // an empty drawing gets a toast instead.
                if (PaintView.strokes.size() > 0) {

                    Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.box);
                    TextView text1 = dialog.findViewById(R.id.yes1);
                    TextView dialogButton = dialog.findViewById(R.id.yes);
                    TextView no = dialog.findViewById(R.id.no);
                    // The dialog cannot be cancelled with back or an outside tap, so it closes
                    // only through its buttons: PaintClearClickListener action 0 for "no", 1 for
                    // "yes".
                    dialog.setCancelable(false);
                    text1.setText("படத்தை அழிக்க விரும்புகிறீர்களா?");
                    no.setOnClickListener(new PaintClearClickListener(this, dialog, 0));
                    dialogButton.setOnClickListener(new PaintClearClickListener(this, dialog, 1));
                    dialog.show();
                } else {
                    Toast.makeText(activity, "முதலில் கோலப்படத்தை வரையவும்", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
