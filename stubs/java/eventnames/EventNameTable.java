// Stand-in declaration for a library-internal type used by analytics/EventDispatcher, EventNameFilter and NoOpNameFilter (firebase-analytics event name tables).
package eventnames;

public class EventNameTable {
    public static String[] INTERNAL_NAMES = new String[0];
    public static String[] PUBLIC_NAMES = new String[0];
}
