// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (gms stats WakeLock).
package wakelock;

public class WakeLockWrapper {
    public Object lock = new Object();
    public String tag;
    public int count;

    /**
     * Always false here; the gms WakeLock reports true while it is acquired.
     */
    public boolean isHeld() {
        return false;
    }

    public void releaseAll() {
    }

    public void releaseOnce() {
    }
}
