// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (androidx.core ActivityRecreator's reflection fields).
package compat;

public class RecreateHelper {
    public static Class<?> activityThreadClass;
    public static java.lang.reflect.Method relaunchMethod;
    public static java.lang.reflect.Method stopMethod;
    public static java.lang.reflect.Method legacyStopMethod;
    public static java.lang.reflect.Field tokenField;
    public static java.lang.reflect.Field mainThreadField;
    public static android.os.Handler mainHandler;
}
