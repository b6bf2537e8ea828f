// Stand-in declaration for a library-internal type used by analytics/EventDispatcher, EventNameFilter and NoOpNameFilter (measurement OnEventListener).
package measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestamp, Bundle bundle, String origin, String eventName);
}
