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
    public final ProgressHolder holder;
    public final Dialog dialog;

    public DemoDialogClickListener(ProgressHolder holder, Dialog dialog, int action)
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
                // The cast requires holder.activityHolder to be a PaintActivityHolder; any other
                // type throws ClassCastException.
                PaintActivityHolder ctx = (PaintActivityHolder) holder.activityHolder;
                ctx.activity.progressDialog = new ProgressDialog(ctx.activity);
                ctx.activity.progressDialog.setProgress(0);
                ctx.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                ctx.activity.progressDialog.setCancelable(false);
                ctx.activity.progressDialog.setMax(100);
                ctx.activity.progressDialog.show();
                ctx.activity.counter = 0;
                ctx.activity.handler = new Handler(Looper.myLooper());
                new Thread(new ProgressRunnable(this, 0)).start();
                ctx.activity.progressDialog.setOnDismissListener(new ProgressHolder(this, 0));
                // A mode 1 runnable is posted 10 seconds later on the same handler, whether or not
                // the mode 0 thread has finished.
                ctx.activity.handler.postDelayed(new ProgressRunnable(this, 1), 10000);
        }
    }
}
