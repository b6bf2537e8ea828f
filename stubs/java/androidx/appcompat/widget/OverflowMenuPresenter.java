// Stand-in for appcompat's ActionMenuPresenter (package-private in appcompat 1.3.1), used by androidx/activity/DeferredAction and app/menu/{DispatchAdapter,PanelCloseGuard}: it forwards to ActionMenuView's public calls.
package androidx.appcompat.widget;

public class OverflowMenuPresenter {
    public menus.MenuPresenterCallback callback;
    public Object menu;
    public int openSubMenuId;
    public menus.PopupHelper overflowPopup;
    public final ActionMenuView menuView;

    public OverflowMenuPresenter(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    /** The toolbar's menu view, or null while it has none. */
    public static ActionMenuView menuViewOf(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                return (ActionMenuView) toolbar.getChildAt(i);
            }
        }
        return null;
    }

    public boolean showOverflowMenu() {
        return menuView.showOverflowMenu();
    }

    public boolean isOverflowMenuShowing() {
        return menuView.isOverflowMenuShowing();
    }

    public void dismissPopupMenus() {
        menuView.dismissPopupMenus();
    }
}
