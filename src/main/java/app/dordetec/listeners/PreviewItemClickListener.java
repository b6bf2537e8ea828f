/*
 * Opens a full-screen preview when an item in an adapter view on the painting screen is tapped. It
 * hides the static demoText and dismisses demoDialog. It then builds previewDialog from the
 * preview layout, shows the tapped drawable in its Zoomimage and wires the set_preview button to
 * PaintDialogClickListener mode 1. The dialog cannot be cancelled with back, the activity's
 * counter is reset to 0, and the tapped position goes to PaintDialogDismissListener for when the
 * dialog closes.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.Zoomimage;

public final class PreviewItemClickListener implements AdapterView.OnItemClickListener {
    public final PaintToolClickListener owner;

    public PreviewItemClickListener(PaintToolClickListener paintToolClickListener) {
        this.owner = paintToolClickListener;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        PaintToolClickListener paintToolClickListener = this.owner;
        PaintActivity.demoText.setVisibility(View.GONE);
        PaintActivity paintActivity = paintToolClickListener.activity;
        paintActivity.demoDialog.dismiss();
        paintActivity.previewDialog = new Dialog(paintActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        paintActivity.previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paintActivity.previewDialog.setContentView(R.layout.preview);
        Zoomimage zoomimage = paintActivity.previewDialog.findViewById(R.id.backdrop1);
        Button previewButton = paintActivity.previewDialog.findViewById(R.id.set_preview);
        // Position i indexes dordetecDrawables directly, so that list must follow the adapter's
        // order.
        zoomimage.setImageResource(((Integer) PaintActivity.dordetecDrawables.get(i)).intValue());
        paintActivity.previewDialog.setCancelable(false);
        previewButton.setOnClickListener(new PaintDialogClickListener(paintToolClickListener, 1));
        paintActivity.counter = 0;
        paintActivity.previewDialog.show();
        // The dismiss listener is attached after show; it runs only once the dialog is dismissed
        // and receives the same position i.
        paintActivity.previewDialog.setOnDismissListener(new PaintDialogDismissListener(paintToolClickListener, i));
    }
}
