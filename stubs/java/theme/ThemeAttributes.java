// Stand-in declaration for a library-internal type used by app/ripple/* (theme attribute lookup).
package theme;

import android.content.Context;
import android.util.TypedValue;

public class ThemeAttributes {
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
