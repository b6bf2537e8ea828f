// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (play-services-measurement's logger).
package measurement;

public class MeasurementLogger {
    public Channel verbose;

    public static class Channel {
        public void log(String message) {
        }
    }
}
