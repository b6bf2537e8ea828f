package app.dordetec.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;

public final class UiHandler extends Handler {
    public static final int idleMode;
    public final int mode;
    public final MainActivity activity;

    static {
        idleMode = 0;
    }

    public UiHandler(final MainActivity activity, final Looper looper, final int mode) {
        super(looper);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // The message contents are ignored. Only the mode picks the work, and it always runs
        // through the activity's runOnUiThread.
        switch (mode) {
            case 0:
                activity.runOnUiThread(new androidx.activity.KindRunnable(this, 29));
                break;
            case 1:
                // Modes 1 and 2 run BackgroundTask types 0 and 1 with this handler as owner,
                // giving the task access to the activity.
                activity.runOnUiThread(new BackgroundTask(this, 0));
                break;
            case 2:
                activity.runOnUiThread(new BackgroundTask(this, 1));
                break;
            default:
                // Mode 3, the feedback send, has nothing left to do once it is sent.
                break;
        }
    }
}
