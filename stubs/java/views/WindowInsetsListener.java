// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (androidx.core OnApplyWindowInsetsListener).
package views;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(android.view.View v, WindowInsetsCompat insets);
}
