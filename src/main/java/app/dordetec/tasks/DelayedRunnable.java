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
        switch (kind) {
            case 1:
                // kind 1: filled by the drawer work
                break;
            case 2:
                // kind 2: filled by the paint work
                break;
            default:
                // kind 3: filled by the upload work
                break;
        }
    }
}
