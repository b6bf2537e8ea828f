/*
 * Lets listeners be added to and removed from a lifecycle source.
 */
package app.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public interface LifecycleRegistry {
    void addListener(LifecycleListener lifecycleListener);
    void removeListener(LifecycleListener lifecycleListener);
}
