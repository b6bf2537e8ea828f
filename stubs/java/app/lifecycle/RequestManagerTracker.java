// Stand-in declaration for a library-internal type used by app/lifecycle/ConnectivityLifecycleListener (glide SingletonConnectivityReceiver).
package app.lifecycle;

import android.content.Context;

import java.util.HashSet;

public class RequestManagerTracker {
    public Object requestManagers = new HashSet();
    public boolean isTracking;
    public Object monitor = new ConnectivityMonitor();

    /**
     * A new tracker per call here, unlike glide's receiver, which is a singleton.
     */
    public static RequestManagerTracker get(Context context) {
        return new RequestManagerTracker();
    }
}
