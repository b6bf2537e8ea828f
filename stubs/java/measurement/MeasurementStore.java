// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (play-services-measurement's persisted state).
package measurement;

public class MeasurementStore {
    public java.util.concurrent.atomic.AtomicBoolean backgroundFlag = new java.util.concurrent.atomic.AtomicBoolean();
}
