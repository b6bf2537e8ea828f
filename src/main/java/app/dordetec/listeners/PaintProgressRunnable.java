/*
 * Drives and closes the paint screen's progress dialog. Mode 0 raises the activity's counter to
 * 100 in steps of one every 20 ms and posts a DeferredAction to the activity's handler after each
 * step; starting from 0, this takes 100 steps, about two seconds. Any other mode dismisses
 * progressDialog.
 */
package app.dordetec.listeners;

/**
 * Works through owner.owner.listener, which must be a ScreenshotClickListener or the cast fails.
 */
public final class PaintProgressRunnable implements Runnable  {

    public final int action;

    public final DemoDialogClickListener owner;


    @Override
    public final void run() {

        switch (action) {

            case 0:

                while (((ScreenshotClickListener) owner.owner.listener).activity.counter < 100) {

                    ((ScreenshotClickListener) owner.owner.listener).activity.counter++;
                    try {
                        // Each step sleeps 20 ms, so the loop blocks its thread and has to run off
                        // the UI thread.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    ((ScreenshotClickListener) owner.owner.listener).activity.handler.post(new androidx.activity.DeferredAction(this, 29));
                }

                break;

            default:

                ((ScreenshotClickListener) owner.owner.listener).activity.progressDialog.dismiss();
                break;
        }
    }

    public PaintProgressRunnable(DemoDialogClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
