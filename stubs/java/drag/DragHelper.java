// Stand-in declaration for a library-internal type used by androidx/activity/b_2 (customview ViewDragHelper).
package drag;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
