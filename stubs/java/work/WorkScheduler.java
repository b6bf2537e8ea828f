// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an SDK work scheduler).
package work;

public class WorkScheduler {
    public Object queue;
}
