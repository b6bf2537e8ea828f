// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (androidx.core WindowInsetsCompat.Impl).
package views;

public class RootInsets {
    public boolean hasSystemInsets() {
        return false;
    }
}
