// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (play-services-measurement's service host).
package measurement;

public class MeasurementHost {
    public MeasurementLogger logger;
    public MeasurementStore store;
    public EventLogger eventLogger;
    public Config config;

    public static void requireLogger(MeasurementLogger logger) {
    }

    public static void requireStore(MeasurementStore store) {
    }

    public static void requireEventLogger(EventLogger eventLogger) {
    }

    public static class Config {
        public boolean isEngagementDeferred() {
            return false;
        }
    }
}
