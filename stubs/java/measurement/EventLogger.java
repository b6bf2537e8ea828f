// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (play-services-measurement's event logger).
package measurement;

public class EventLogger {
    public void logEvent(long time, android.os.Bundle params, String origin, String name) {
    }
}
