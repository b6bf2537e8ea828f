// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an SDK task queue).
package executor;

public class TaskQueue {
    public void enqueue(Object task) {
    }
}
