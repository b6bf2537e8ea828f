// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (play-services-measurement's session tracker).
package measurement;

public class SessionTracker {
    public Object host;
    public EngagementTracker engagementTracker;

    public void checkOnWorkerThread() {
    }

    public static class EngagementTracker {
        public java.util.Timer timer;

        public void recordEngagement(long time, boolean force, boolean bySession) {
        }
    }
}
