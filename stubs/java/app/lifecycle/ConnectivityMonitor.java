// Stand-in declaration for a library-internal type used by app/lifecycle/ConnectivityLifecycleListener (glide FrameworkConnectivityMonitor).
package app.lifecycle;

public class ConnectivityMonitor {
    public boolean register() {
        return false;
    }

    public void unregister() {
    }
}
