// Stand-in declaration for a library-internal type used by analytics/EventDispatcher, EventNameFilter and NoOpNameFilter (measurement SDK).
package sdk;

import measurement.EventListener;

public class EventSource {
    /**
     * Keeps no listener here, unlike the measurement SDK, which registers it for event callbacks.
     */
    public void registerListener(EventListener listener) {
    }
}
