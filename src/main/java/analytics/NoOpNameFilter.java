/*
 * Registers a mode 1 EventDispatcher with the event source and ignores name updates, so only the
 * dispatcher's origin and blocked-list checks apply.
 */
package analytics;

import common.EventForwarder;

import java.util.Set;

import sdk.EventSource;

public final class NoOpNameFilter implements NameSetCallback {

    public final EventForwarder analytics;

    public NoOpNameFilter(EventSource activity, EventForwarder analytics) {
        this.analytics = analytics;
        activity.registerListener(new EventDispatcher(this, 1));
    }

    @Override
    public final void updateNames(Set names) {
    }
}
