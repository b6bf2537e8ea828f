// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Play Core task listener bound to an executor).
package callbacks;

public class ExecutorListener {
    public ExecutorListener(java.util.concurrent.Executor executor, Object listener) {
    }
}
