// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (grpc-okhttp transport state).
package transport;

public class StreamConnection {
    public java.util.concurrent.Executor executor;
    public Runnable pendingTask;
    public Object lock = new Object();
    public int maxValue;

    public void notifyChanged() {
    }

    public void onFailure(java.io.IOException e) {
    }
}
