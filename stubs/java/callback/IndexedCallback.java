// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an SDK work-scheduler callback).
package callback;

public class IndexedCallback {
    public IndexedCallback(work.WorkScheduler scheduler, int index) {
    }
}
