// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (material's dropdown end-icon delegate).
package textfield;

public class DropdownToggle {
    public android.widget.AutoCompleteTextView dropdownView;
    public boolean popupShowing;

    public void setActive(boolean active) {
    }
}
