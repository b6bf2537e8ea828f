/*
 * Handler on the given Looper that, for any message and without reading it, queues ActionTask kind
 * 1 on the activity's UI thread, which then rewrites links[0] and chooses its action by flag.
 */
package app.dordetec.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamil.dordetec.rangoli.designs.ST_Activity;

public final class LinkHandler extends Handler {
    public final int flag;
    public final String[] links;
    public final ST_Activity activity;

    @Override
    public final void handleMessage(Message message) {
        activity.runOnUiThread(new ActionTask(this, 1));
    }

    public LinkHandler(ST_Activity activity, Looper looper, String[] links) {
        super(looper);
        this.activity = activity;
        this.links = links;
        this.flag = 0;
    }
}
