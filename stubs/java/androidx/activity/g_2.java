// Stand-in declaration for a library-internal type used by androidx/activity/{b_2,c_2,d_2} (ComponentActivity, R8-named).
package androidx.activity;

public class g_2 {
    public void invalidateMenu() {
    }

    public static void c(g_2 activity) {
    }

    public static void access$001(g_2 activity) {
    }
}
