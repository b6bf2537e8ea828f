// Stand-in declaration for a library-internal type used by analytics/EventDispatcher, EventNameFilter and NoOpNameFilter (firebase-analytics blocked event names).
package analytics;

import java.util.ArrayList;
import java.util.Collection;

public class AnalyticsNames {
    public static final Collection BLOCKED_EVENTS = new ArrayList();
}
