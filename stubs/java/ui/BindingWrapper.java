// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's view binding).
package ui;

public class BindingWrapper {
    public android.view.ViewGroup getRootView() {
        return null;
    }

    public display.LayoutConfig getConfig() {
        return null;
    }

    public android.view.View getDismissView() {
        return null;
    }
}
