// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (androidx.core AutoScrollHelper.ClampedScroller).
package scroll;

public class ScrollAnimator {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public long rampDownDuration;
    public float stopValue;
    public float velocity;

    /**
     * Always 0 here; androidx ClampedScroller ramps its value up and down over time.
     */
    public float valueAt(long time) {
        return 0f;
    }
}
