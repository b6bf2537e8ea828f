// Stand-in declaration for a library-internal type used by androidx/activity/d_2 (lifecycle-process ProcessLifecycleOwner, R8-named).
package androidx.lifecycle;

public class e0_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public v_2 o;
}
