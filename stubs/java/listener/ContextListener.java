// Stand-in declaration for a library-internal type used by androidx/activity/c_2 (activity's OnContextAvailableListener).
package listener;

public interface ContextListener {
    void a(android.content.Context context);
}
