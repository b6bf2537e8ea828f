// Stand-in declaration for a library-internal type used by androidx/activity/b_2 (androidx.core ActivityCompat's lock).
package compat;

public class ActivityHelper {
    public static Object lock = new Object();
}
