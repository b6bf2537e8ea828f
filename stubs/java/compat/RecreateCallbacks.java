// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (androidx.core ActivityRecreator's LifecycleCheckCallbacks).
package compat;

import android.app.Activity;
import android.os.Bundle;

/**
 * All callbacks are empty in this stub; androidx's version tracks the watched activity's
 * lifecycle.
 */
public class RecreateCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
