/*
 * Reacts to the end of a dialog on the paint screen, following a chain of listeners back to the
 * PaintActivity. In the default mode it opens a non-cancelable yes/no box whose two buttons
 * receive DemoDialogClickListeners that point back to this instance. In mode 0 it holds a
 * DemoDialogClickListener whose owner holds the ScreenshotClickListener. It reaches the activity
 * through them, draws saveLayout into a bitmap of its current size and passes that bitmap to
 * saveBitmapToGallery.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.R;
import utils.ConnectionUtils;

/**
 * Mode 0 expects listener to be a DemoDialogClickListener and saves a snapshot. Other modes expect
 * a ScreenshotClickListener and ask for confirmation.
 */
public final class PaintDismissListener implements DialogInterface.OnDismissListener{

    public final int action;

    /**
     * Kept as the general type: each branch casts it to the concrete listener it needs, and a
     * wrong type fails with ClassCastException.
     */
    public final View.OnClickListener listener;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        switch (action){

            case 0:
                // Set to 1 first, so the toast below appears only if the save call sets saveStatus
                // back to 0.
                PaintActivity.saveStatus = 1;
                try {
                    // The bitmap is ARGB_8888 at the layout's current width and height; a layout
                    // not yet measured has size 0, createBitmap then throws, and the catch absorbs
                    // it.
                    Bitmap bitmap = Bitmap.createBitmap(((ScreenshotClickListener) ((DemoDialogClickListener)listener).owner.listener).activity.saveLayout.getWidth(),
                            ((ScreenshotClickListener) ((DemoDialogClickListener)listener).owner.listener).activity.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);

                    ((ScreenshotClickListener) ((DemoDialogClickListener)listener).owner.listener).activity.saveLayout.draw(canvas);

                    ((ScreenshotClickListener) ((DemoDialogClickListener)listener).owner.listener).activity.saveBitmapToGallery(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (PaintActivity.saveStatus == 0) {
                    ConnectionUtils.showToast(((ScreenshotClickListener) ((DemoDialogClickListener)listener).owner.listener).activity, "படம் சேமிக்கப்பட்டது");
                }
                break;

            default:

                final Dialog dialogBox = new Dialog(((ScreenshotClickListener)listener).activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);

                dialogBox.setContentView(R.layout.box);

                TextView ok = dialogBox.findViewById(R.id.yes);
                TextView cancel = dialogBox.findViewById(R.id.no);

                // Without cancel, the box closes only through its two buttons.
                dialogBox.setCancelable(false);
                // Both buttons get this instance and the box; DemoDialogClickListener mode 0 is
                // the "no" button and mode 1 the "yes" button.
                cancel.setOnClickListener(new DemoDialogClickListener(this, dialogBox, 0));

                ok.setOnClickListener(new DemoDialogClickListener(this, dialogBox, 1));

                dialogBox.show();
                break;
        }

    }

    public PaintDismissListener(View.OnClickListener listener,int mode) {

        this.action = mode;
        this.listener = listener;
    }

}
