// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (androidx.core ViewCompat.isLaidOut).
package views;

public class ViewCompatUtil {
    public static boolean isLaidOut(android.view.View view) {
        return view.isLaidOut();
    }
}
