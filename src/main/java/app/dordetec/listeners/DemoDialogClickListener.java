/*
 * Handles a tap on a demo dialog button. Action 0 only dismisses the dialog. Any other action
 * dismisses it, then sets up a non-cancelable horizontal progress dialog (0 to 100) on the
 * activity of the owner's screenshot listener and resets that activity's counter. It then starts a
 * worker thread and schedules a second runnable ten seconds later on a new handler.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class DemoDialogClickListener implements View.OnClickListener
{
    public final int action;
    public final PaintDismissListener owner;
    public final Dialog dialog;

    public DemoDialogClickListener(PaintDismissListener owner, Dialog dialog, int action)
    {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        switch (action)
        {
            case 0:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                // The cast requires owner.listener to be a ScreenshotClickListener; any other
                // type throws ClassCastException.
                ScreenshotClickListener screenshotListener = (ScreenshotClickListener) owner.listener;
                screenshotListener.activity.progressDialog = new ProgressDialog(screenshotListener.activity);
                screenshotListener.activity.progressDialog.setProgress(0);
                screenshotListener.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                screenshotListener.activity.progressDialog.setCancelable(false);
                screenshotListener.activity.progressDialog.setMax(100);
                screenshotListener.activity.progressDialog.show();
                screenshotListener.activity.counter = 0;
                // Looper.myLooper() returns the looper of the thread running onClick, so the
                // handler and the runnable posted below run on that same thread.
                screenshotListener.activity.handler = new Handler(Looper.myLooper());
                new Thread(new PaintProgressRunnable(this, 0)).start();
                screenshotListener.activity.progressDialog.setOnDismissListener(new PaintDismissListener(this, 0));
                // The delay is 10000 ms, that is ten seconds after the progress dialog is shown.
                screenshotListener.activity.handler.postDelayed(new PaintProgressRunnable(this, 1), 10000);
        }
    }
}
