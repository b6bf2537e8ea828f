// Stand-in declaration for a library-internal type used by androidx/activity/b_2 (ComponentDialog, R8-named).
package androidx.activity;

public class h_2 {
    public static void a(h_2 dialog) {
    }
}
