// Stand-in declaration for a library-internal type used by app/menu/PanelCloseGuard (appcompat MenuPopupHelper).
package menus;

public class PopupHelper {
    public android.widget.PopupWindow popup;

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }
}
