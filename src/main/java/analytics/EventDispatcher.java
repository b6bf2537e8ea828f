/*
 * Receives measurement events and routes each one by mode through the NameSetCallback it was built
 * with. Mode 0 checks the name against the filter's set and reports it to the receiver after
 * mapping it from the internal to the public EventNameTable. Other modes drop some events first.
 */
package analytics;

import android.os.Bundle;

import eventnames.EventNameTable;

import measurement.EventListener;

import receivers.EventNameReceiver;

// Mode 0 forwards allowed event names to an EventNameFilter; any other mode builds an event bundle for a NoOpNameFilter.
public final class EventDispatcher implements EventListener {
    public final NameSetCallback listener;

    public EventDispatcher(NameSetCallback listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String eventName) {

        NameSetCallback cb = this.listener;
        switch (this.mode) {
            case 0: {
                // Mode 0 is only paired with EventNameFilter by that class's constructor; any
                // other callback here would throw ClassCastException.
                EventNameFilter eventNameFilter = (EventNameFilter) cb;
                if (eventNameFilter.allowedNames.contains(eventName)) {
                    Bundle bundle2 = new Bundle();

                    // If the table has no entry, the raw event name is reported.
                    String name = com.bumptech.glide.StaticHelpers.mapName(eventName, EventNameTable.INTERNAL_NAMES, EventNameTable.PUBLIC_NAMES);
                    if (name == null) {
                        name = eventName;
                    }
                    bundle2.putString("events", name);

                    ((EventNameReceiver) eventNameFilter.analytics.receiver).onEventName(bundle2.getString("events"));
                }
                return;
            }
            default: {
                NoOpNameFilter noOpNameFilter = (NoOpNameFilter) cb;
                // Events with no origin, from the crash origin, or listed in BLOCKED_EVENTS stop
                // here before any bundle is built.
                if (origin == null || origin.equals("crash") || AnalyticsNames.BLOCKED_EVENTS.contains(eventName)) {
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", eventName);
                bundle2.putLong("timestampInMillis", timestamp);
                bundle2.putBundle("params", bundle);
                noOpNameFilter.analytics.getClass();
                break;
            }
        }
    }

    public final int mode;
}
