/*
 * When the context becomes available, passes the wrapped ComponentActivityInternals to its static
 * method c. The Context argument itself goes unused.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context event to ComponentActivityInternals.c for the wrapped instance.
 */
public final class ActivityContextListener implements OnContextAvailableListener {

    /**
     * Set once by the constructor and never reassigned.
     */
    public final ComponentActivityInternals activity;

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivityInternals.c(activity);
    }

    public ActivityContextListener(ComponentActivityInternals activity) {
        this.activity = activity;

    }
}
