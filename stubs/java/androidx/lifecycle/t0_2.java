// Stand-in declaration for a library-internal type used by androidx/activity/f_2 (ViewModelStore, R8-named).
package androidx.lifecycle;

public class t0_2 {
}
