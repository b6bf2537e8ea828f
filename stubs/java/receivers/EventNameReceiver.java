// Stand-in declaration for a library-internal type used by analytics/EventDispatcher, EventNameFilter and NoOpNameFilter (analytics connector listener).
package receivers;

public interface EventNameReceiver {
    void onEventName(String name);
}
