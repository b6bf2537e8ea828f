/*
 * Tags Glide lifecycle listeners under a local type and adds no methods.
 */
package app.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public interface ManagedLifecycleListener extends LifecycleListener {
}
