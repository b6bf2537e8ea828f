// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (kind 26's target; nothing constructs that kind).
package worker;

public class BackgroundTask {
    public static Object lock = new Object();

    public void execute(boolean force) {
    }
}
