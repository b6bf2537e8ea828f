// Stand-in declaration for a library-internal type used by app/ripple/RippleDrawables and ClickDispatcher's default kind (androidx ContextCompat, renamed).
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public class IntentDefaults {
    public static final Object lock = new Object();

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
