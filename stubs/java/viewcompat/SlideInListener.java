// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's slide-in animator listener).
package viewcompat;

import android.animation.Animator;

public class SlideInListener implements Animator.AnimatorListener {
    public SlideInListener(android.view.View view, android.app.Application application) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
