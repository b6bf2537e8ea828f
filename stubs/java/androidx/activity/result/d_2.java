// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (an activity-result type, under its short name).
package androidx.activity.result;

public class d_2 {
}
