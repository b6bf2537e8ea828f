// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's window manager).
package display;

public class MessageWindowManager {
    public ui.BindingWrapper currentBinding;

    public static android.graphics.Rect getInsets(android.app.Activity activity) {
        return new android.graphics.Rect();
    }
}
