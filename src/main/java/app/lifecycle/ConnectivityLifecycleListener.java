/*
 * Ties one request manager to a tracker looked up by application context. onStart adds the manager
 * to the tracker's set and registers the connectivity monitor if tracking is off. onStop removes
 * it and unregisters once the set is empty. Both lock on the tracker, so the set and the
 * isTracking flag change together.
 */
package app.lifecycle;

import android.content.Context;

import com.bumptech.glide.RequestManagerConnectivityListener;

import java.util.Set;

public final class ConnectivityLifecycleListener implements ManagedLifecycleListener {
    public final Context context;
    public final RequestManager requestManager;

    @Override
    public final void onStart() {
        RequestManagerTracker tracker = RequestManagerTracker.get(context);
        RequestManager requestManager = this.requestManager;
        synchronized (tracker) {
            ((Set) tracker.requestManagers).add(requestManager);
            if (!tracker.isTracking && !((Set) tracker.requestManagers).isEmpty()) {
                // isTracking takes register's result, so a false result leaves tracking off and
                // the next onStart tries again.
                tracker.isTracking = ((ConnectivityMonitor)tracker.monitor).register();
            }
        }
    }

    @Override
    public final void onStop() {
        RequestManagerTracker tracker = RequestManagerTracker.get(context);
        RequestManager requestManager = this.requestManager;
        synchronized (tracker) {
           ((Set) tracker.requestManagers).remove(requestManager);
           // Unregisters only when the last manager leaves, so other active managers keep getting
           // connectivity events.
           if (tracker.isTracking && ((Set) tracker.requestManagers).isEmpty()) {
              ((ConnectivityMonitor)tracker.monitor).unregister();
              tracker.isTracking = false;
           }
        }
    }

    @Override
    public final void onDestroy() {
    }

    public ConnectivityLifecycleListener(Context context, RequestManagerConnectivityListener requestManager) {
        this.context = context.getApplicationContext();
        this.requestManager = requestManager;
    }
}
