// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (androidx.core AutoScrollHelper).
package scroll;

public class AutoScroller {
    public boolean running;
    public boolean needsReset;
    public boolean needsCancel;
    public ScrollAnimator scroller;
    public android.view.View targetView;
    public android.widget.ListView listView;

    /**
     * Always false here; androidx AutoScrollHelper checks the scroll direction and whether the
     * target can scroll.
     */
    public boolean shouldAnimate() {
        return false;
    }
}
