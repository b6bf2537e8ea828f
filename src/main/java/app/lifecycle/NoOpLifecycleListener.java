/*
 * Implements start, stop and destroy as empty methods, so registering it has no effect on any
 * lifecycle change.
 */
package app.lifecycle;

public final class NoOpLifecycleListener implements ManagedLifecycleListener {
    @Override
    public final void onStart() {
        // do nothing...
    }

    @Override
    public final void onStop() {
        // do nothing...
    }

    @Override
    public final void onDestroy() {
        // do nothing...
    }
}
