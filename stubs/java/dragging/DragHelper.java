// Stand-in declaration for a library-internal type used by androidx/activity/{KindRunnable,DeferredAction} (customview ViewDragHelper).
package dragging;

public class DragHelper {
    public int edgeSize;

    /**
     * Always false; ViewDragHelper returns true while still settling.
     */
    public boolean continueSettling() {
        return false;
    }

    public void setDragState(int state) {
    }

    public boolean smoothSlideViewTo(android.view.View child, int left, int top) {
        return false;
    }
}
