// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (an appcompat widget, under its short name).
package androidx.appcompat.widget;

public class w1_2 {
    public Object x;

    public void drawableStateChanged() {
    }
}
