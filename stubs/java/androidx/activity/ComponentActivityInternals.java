// Stand-in declaration for a library-internal type used by androidx/activity/{KindRunnable,ActivityContextListener,DeferredAction} (the parts of ComponentActivity it calls, under their short names).
package androidx.activity;

public class ComponentActivityInternals {
    /**
     * Does nothing here, unlike ComponentActivity, which invalidates the options menu.
     */
    public void invalidateMenu() {
    }

    public static void c(ComponentActivityInternals activity) {
    }

    public static void access$001(ComponentActivityInternals activity) {
    }
}
