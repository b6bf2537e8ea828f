// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (androidx.core ViewCompat's static state).
package views;

public class ViewTags {
    public static java.util.WeakHashMap tags = new java.util.WeakHashMap();
}
