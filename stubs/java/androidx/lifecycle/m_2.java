// Stand-in declaration for a library-internal type used by androidx/activity/d_2 (lifecycle Lifecycle.Event, R8-named).
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
