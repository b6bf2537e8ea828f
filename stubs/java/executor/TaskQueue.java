// Stand-in declaration for a library-internal type used by androidx/activity/b_2 (an SDK task queue).
package executor;

public class TaskQueue {
    public void enqueue(Object task) {
    }
}
