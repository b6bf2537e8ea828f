// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (a material text-field end-icon delegate).
package textfield;

public class IconToggle {
    public void setActive(boolean active) {
    }
}
