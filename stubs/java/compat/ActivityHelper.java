// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (androidx.core ActivityCompat's lock).
package compat;

public class ActivityHelper {
    public static Object lock = new Object();
}
