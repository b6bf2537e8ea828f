// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (androidx.core WindowInsetsCompat).
package views;

public class WindowInsetsCompat {
    public RootInsets rootInsets;

    /**
     * Always 0 here; androidx WindowInsetsCompat returns the stable top inset.
     */
    public int getStableInsetTop() {
        return 0;
    }
}
