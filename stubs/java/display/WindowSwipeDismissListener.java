// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's window swipe-dismiss listener).
package display;

public class WindowSwipeDismissListener extends SwipeDismissTouchListener {
    public WindowSwipeDismissListener(android.view.View view, common.PairedAction callback,
            android.view.WindowManager.LayoutParams params, android.view.WindowManager windowManager,
            ui.BindingWrapper binding) {
        super(view, callback);
    }
}
