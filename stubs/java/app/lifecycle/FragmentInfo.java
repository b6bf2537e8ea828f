// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (androidx.fragment Fragment).
package app.lifecycle;

public class FragmentInfo {
}
