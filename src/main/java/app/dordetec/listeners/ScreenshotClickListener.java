/*
 * Handles clicks in a dialog over PaintActivity, and the action fixed at construction picks the
 * path. Action 0 draws saveLayout into a bitmap and previews it full screen in a new dialog.
 * Action 1 draws it and shares it. Action 2 shows a ready interstitial or else resets the paint
 * state and finishes the activity. Any other action only closes the dialog.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.dordetec.tasks.DelayedRunnable;

import java.io.ByteArrayOutputStream;

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.Zoomimage;

public final class ScreenshotClickListener implements View.OnClickListener {
    public final int action;
    public final PaintActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog newDialog;
        ImageView imageViewBackdrop;
        Zoomimage zoomimage;
        ByteArrayOutputStream byteArrayOutputStream;

        switch (action) {
            case 0: {
                // The bitmap takes saveLayout's current size; if either side is zero createBitmap
                // throws, and only action 1 catches that.
                Bitmap bitmap = Bitmap.createBitmap(activity.saveLayout.getWidth(), activity.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas bmpCanvas = new Canvas(bitmap);

                activity.saveLayout.draw(bmpCanvas);

                newDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                newDialog.setContentView(R.layout.item_silder);

                imageViewBackdrop = newDialog.findViewById(R.id.backdrop);
                zoomimage = newDialog.findViewById(R.id.zoomimg);
                // Hides the zoomable view so only the backdrop shows the snapshot.
                zoomimage.setVisibility(View.GONE);

                byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 40 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 40, byteArrayOutputStream);

                imageViewBackdrop.setImageBitmap(bitmap);
                // The counter and handler are set before the DelayedRunnable thread starts with
                // this listener and the preview dialog.
                activity.counter = 0;
                activity.handler = new Handler(Looper.myLooper());
                final Thread thread = new Thread(new DelayedRunnable(2, this, newDialog));
                thread.start();
                newDialog.show();
                // Dismissing the preview runs PaintDismissListener with variant 1.
                newDialog.setOnDismissListener(new PaintDismissListener(this, 1));

                // The original dialog closes only after the preview is showing.
                dialog.dismiss();
                break;
            }
            case 1:
                try {
                    Bitmap selectedImagebitmap = Bitmap.createBitmap(activity.saveLayout.getWidth(), activity.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas bmpCanvas = new Canvas(selectedImagebitmap);
                    activity.saveLayout.draw(bmpCanvas);
                    activity.shareBitmap(selectedImagebitmap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();

                // showAd runs only when an ad exists and reports ready.
                if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    // Without a ready ad, the stored background goes back to white and the shared
                    // paint view is cleared before the activity finishes.
                    activity.prefs.putInt(activity, "backgroundcolor", Color.WHITE);
                    PaintActivity.paintView.reset();

                    activity.finish();
                }
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    public ScreenshotClickListener(PaintActivity paintActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = paintActivity;
        this.dialog = dialog;
    }
}
