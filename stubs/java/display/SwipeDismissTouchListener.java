// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's swipe-dismiss listener).
package display;

public class SwipeDismissTouchListener implements android.view.View.OnTouchListener {
    public SwipeDismissTouchListener(android.view.View view, common.PairedAction callback) {
    }

    @Override
    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
