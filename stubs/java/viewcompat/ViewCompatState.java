// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (androidx.core ViewCompat's static state).
package viewcompat;

public class ViewCompatState {
    public static java.util.WeakHashMap properties = new java.util.WeakHashMap();
}
