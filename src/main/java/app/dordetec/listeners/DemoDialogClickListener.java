package app.dordetec.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Click handler for the demo confirmation dialog: action 0 only dismisses it, and any other value
 * dismisses it and starts a progress run on the paint activity.
 */
public final class DemoDialogClickListener implements View.OnClickListener
{
    public final int action;
    public final PaintDismissListener holder;
    public final Dialog dialog;

    public DemoDialogClickListener(PaintDismissListener holder, Dialog dialog, int action)
    {
        this.action = action;
        this.holder = holder;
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
                // The cast requires holder.listener to be a ScreenshotClickListener; any other
                // type throws ClassCastException.
                ScreenshotClickListener ctx = (ScreenshotClickListener) holder.listener;
                ctx.activity.progressDialog = new ProgressDialog(ctx.activity);
                ctx.activity.progressDialog.setProgress(0);
                ctx.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                ctx.activity.progressDialog.setCancelable(false);
                ctx.activity.progressDialog.setMax(100);
                ctx.activity.progressDialog.show();
                ctx.activity.counter = 0;
                ctx.activity.handler = new Handler(Looper.myLooper());
                new Thread(new PaintProgressRunnable(this, 0)).start();
                ctx.activity.progressDialog.setOnDismissListener(new PaintDismissListener(this, 0));
                // A mode 1 runnable is posted 10 seconds later on the same handler, whether or not
                // the mode 0 thread has finished.
                ctx.activity.handler.postDelayed(new PaintProgressRunnable(this, 1), 10000);
        }
    }
}
