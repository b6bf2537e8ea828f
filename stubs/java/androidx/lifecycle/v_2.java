// Stand-in declaration for a library-internal type used by androidx/activity/d_2 (lifecycle LifecycleRegistry, R8-named).
package androidx.lifecycle;

public class v_2 {
    public void e(m_2 event) {
    }
}
