// Stand-in declaration for a library-internal type used by app/lifecycle/ConnectivityLifecycleListener (glide connectivity listener).
package app.lifecycle;

public class RequestManager {
}
