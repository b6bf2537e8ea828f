/*
 * Tracks listeners and replays the current lifecycle state to them. start, stop and destroy set a
 * flag and then call each listener, and a listener added later at once gets the callback that
 * matches the state. Listeners are held in a weak set, so one no longer referenced elsewhere can
 * leave the set without removeListener.
 */
package app.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleManager implements LifecycleRegistry {
    public boolean isDestroyed;
    public final Set lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean isStarted;

    public final void destroy() {
        // isDestroyed is never cleared here, so listeners added afterwards keep getting onDestroy.
        isDestroyed = true;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) app.util.Util.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public final void addListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
        // Destroyed wins over started: after destroy a new listener gets only onDestroy, even if
        // start ran last.
        if (isDestroyed) {
            lifecycleListener.onDestroy();
        } else if (isStarted) {
           lifecycleListener.onStart();
        } else {
            // Before any start, or after stop, a new listener gets onStop.
            lifecycleListener.onStop();
        }
    }

    public final void start() {
        isStarted = true;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) app.util.Util.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onStart();
        }
    }

    public final void stop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) app.util.Util.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.remove(lifecycleListener);
    }
}
