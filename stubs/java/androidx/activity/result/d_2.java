// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (an activity-result type, R8-named).
package androidx.activity.result;

public class d_2 {
}
