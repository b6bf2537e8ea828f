package app.dordetec.tasks;

/**
 * The app's delayed steps, by kind: 1 the drawer's card transform once it has opened
 * (owner CardDrawerLayoutBase, dialog the drawer view), 2 the paint screen's save preview ticking
 * until it closes itself (owner ScreenshotClickListener, dialog the preview), 3 the upload's reply
 * (owner the MessageHandler, dialog the Message).
 */
public class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object dialog;

    public DelayedRunnable(int kind, Object owner, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Any kind other than 1 or 2 takes the default branch, so its owner must be a
        // MessageHandler.
        switch (kind) {
            case 1: {
                // After openDrawer: the cards take the drawer's settled state, fully open or closed.
                app.dordetec.listeners.CardDrawerLayoutBase layout =
                        (app.dordetec.listeners.CardDrawerLayoutBase) owner;
                android.view.View drawerView = (android.view.View) dialog;
                layout.applyScrollOffset(drawerView, layout.isDrawerOpen(drawerView) ? 1 : 0);
                break;
            }
            case 2: {
                // Counts to 20 in 100 ms steps; DeferredAction kind 28 closes the preview at 20.
                brinoria.tamil.dordetec.rangoli.designs.PaintActivity activity =
                        ((app.dordetec.listeners.ScreenshotClickListener) owner).activity;
                // Sleeps up to 20 × 100 ms = 2 s in total, blocking whichever thread runs it. A
                // counter already at 20 or more posts nothing.
                while (activity.counter < 20) {
                    activity.counter++;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // One post per tick, so a count starting at 0 posts 20 times.
                    activity.handler.post(new androidx.activity.DeferredAction(this, 28));
                }
                break;
            }
            default: {
                // The upload's reply (NetworkTask left it in uploadResponse; null when the post
                // failed). Stored: back to the uploads list, which shows the new design.
                brinoria.tamil.dordetec.rangoli.designs.Uploadimage1 activity =
                        ((app.dordetec.listeners.UploadClickListener) ((app.menu.MessageHandler) owner).target).activity;
                // Dismissed before either outcome, so the progress dialog closes on success and on
                // failure alike.
                utils.ConnectionUtils.progressDialog.dismiss();
                // A null reply and any reply containing "failed" both take the error branch.
                if (activity.uploadResponse != null && !activity.uploadResponse.contains("failed")) {
                    utils.ConnectionUtils.showToast(activity, "உங்களது கோலம் பதிவேற்றப்பட்டது");
                    activity.finish();
                    activity.startActivity(new android.content.Intent(activity, brinoria.tamil.dordetec.rangoli.designs.UserActivity.class));
                } else {
                    utils.ConnectionUtils.showToast(activity, "தகவல் பதிவேற்றுவதில் தவறு ஏற்பட்டுள்ளது.பின்னர் முயற்சிக்கவும்.");
                }
                break;
            }
        }
    }
}
