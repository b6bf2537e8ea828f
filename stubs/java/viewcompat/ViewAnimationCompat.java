// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (androidx.core ViewCompat.postOnAnimation).
package viewcompat;

public class ViewAnimationCompat {
    public static void postOnAnimation(android.view.View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
