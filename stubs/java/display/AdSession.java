// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (in-app messaging display).
package display;

import android.app.Activity;

public class AdSession {
    public Object callbacks, inAppMessage;

    public void dismiss(Activity activity) {
    }
}
