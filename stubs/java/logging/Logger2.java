// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (in-app messaging Logging).
package logging;

import android.util.Log;

public class Logger2 {
    public static void debug(String message) {
        Log.d("FIAM.Display", message);
    }

    public static void warn(String message) {
        Log.w("FIAM.Display", message);
    }
}
