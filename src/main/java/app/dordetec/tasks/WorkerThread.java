package app.dordetec.tasks;

import android.os.Handler;

import app.dordetec.listeners.ActionTask;
import app.dordetec.listeners.BackgroundTask;
import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;

/**
 * The app's worker thread. Kind 1 copies the bundled database for MainActivity; kind 2 prepares
 * the viewer's share on the UI thread. Both then tell the handler that the work is done.
 */
public class WorkerThread extends Thread {
    public final Object activity;
    public final Handler handler;
    public final int kind;

    public WorkerThread(Object activity, Handler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // Kind 1 runs the task on this worker thread before the message below is sent.
                new BackgroundTask(this, 2).run();
                break;
            default:
                ((Viewkolam) activity).runOnUiThread(new ActionTask(this, 5));
                break;
        }
        // Sent after either kind, with what 0. An exception thrown above skips it.
        handler.sendEmptyMessage(0);
    }
}
