// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (in-app messaging display callbacks).
package metrics;

import messaging.ClickAction;

public class MetricsRecorder {
    public DataCollection dataCollection = new DataCollection();
    public Schedulers schedulers = new Schedulers();
    public boolean impressionRecorded;

    public void messageDismissed(ClickAction action) {
    }

    public void recordImpression() {
    }

    public static void toTask(Object task, Object scheduler) {
    }

    public void logActionNotTaken(String action) {
    }

    public static class DataCollection {
        public boolean isEnabled() {
            return false;
        }
    }

    public static class Schedulers {
        public Object io;
    }
}
