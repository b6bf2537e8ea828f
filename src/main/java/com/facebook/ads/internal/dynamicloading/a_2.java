package com.facebook.ads.internal.dynamicloading;

import android.os.Handler;

import app.dordetec.listeners.ActionTask;
import app.dordetec.listeners.BackgroundTask;
import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;

/**
 * The app's worker thread (its name only looks like an ad library's). Kind 1 copies the bundled
 * database for MainActivity; kind 2 prepares the viewer's share on the UI thread. Both then tell
 * the handler that the work is done.
 */
public class a_2 extends Thread {
    public final Object c;
    public final Handler handler;
    public final int kind;

    public a_2(Object activity, Handler handler, int kind) {
        this.c = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                new BackgroundTask(this, 2).run();
                break;
            default:
                ((Viewkolam) c).runOnUiThread(new ActionTask(this, 5));
                break;
        }
        handler.sendEmptyMessage(0);
    }
}
