// Stand-in declaration for a library-internal type used by analytics/EventDispatcher, EventNameFilter and NoOpNameFilter (analytics connector holder).
package common;

public class EventForwarder {
    public Object receiver;
}
