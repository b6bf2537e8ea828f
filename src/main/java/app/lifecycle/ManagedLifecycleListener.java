package app.lifecycle;

/**
 * Marker type that adds no methods to LifecycleListener.
 */
public interface ManagedLifecycleListener extends LifecycleListener {
}
