/*
 * Keeps one process-wide broadcast manager, created lazily under a static lock. It holds maps of
 * receivers and filters and a list of pending broadcasts. Building it also creates a
 * MessageHandler on the main looper.
 */
package app.broadcast;

import android.content.Context;

import app.menu.MessageHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * LocalBroadcastManager is a singleton
 */
public final class LocalBroadcastManager {
    public static final Object lock = new Object();
    public static LocalBroadcastManager instance;
    public final HashMap receivers = new HashMap<>();
    public final HashMap filterMap = new HashMap<>();
    public final ArrayList pendingBroadcasts = new ArrayList<>();
    public final Context appContext;

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Stores the application context, not the caller's context, so the shared instance
                // does not keep a short-lived context alive.
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    public LocalBroadcastManager(final Context context) {
        appContext = context;
        new MessageHandler(this, context.getMainLooper(), 1);
    }
}
