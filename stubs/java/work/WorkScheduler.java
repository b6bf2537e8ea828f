// Stand-in declaration for a library-internal type used by androidx/activity/b_2 (an SDK work scheduler).
package work;

public class WorkScheduler {
    public Object queue;
}
