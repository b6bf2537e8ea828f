// Stand-in declaration for a library-internal type used by androidx/activity/b_2 (kind 26's target; nothing constructs that kind).
package worker;

public class BackgroundTask {
    public static Object lock = new Object();

    public void execute(boolean force) {
    }
}
