// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction and ClickDispatcher's default kind (Firebase In-App Messaging's display).
package display;

import android.app.Activity;

public class AdSession {
    public Object callbacks, inAppMessage;
    public MessageWindowManager windowManager;
    public android.app.Application application;

    public void dismiss(Activity activity) {
    }
}
