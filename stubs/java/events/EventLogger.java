// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (in-app messaging logging).
package events;

import android.util.Log;

public class EventLogger {
    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
