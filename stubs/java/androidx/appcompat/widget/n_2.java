// Stand-in for appcompat's ActionMenuPresenter (R8-named, package-private in appcompat 1.3.1), used by androidx/activity/DeferredAction and app/menu/{DispatchAdapter,PanelCloseGuard}: it forwards to ActionMenuView's public calls.
package androidx.appcompat.widget;

public class n_2 {
    public menus.MenuPresenterCallback n;
    public Object c;
    public int J;
    public menus.PopupHelper F;
    public final ActionMenuView menuView;

    public n_2(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    /** The toolbar's menu view, or null while it has none. */
    public static ActionMenuView a(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                return (ActionMenuView) toolbar.getChildAt(i);
            }
        }
        return null;
    }

    public boolean n() {
        return menuView.showOverflowMenu();
    }

    public boolean m() {
        return menuView.isOverflowMenuShowing();
    }

    public void f() {
        menuView.dismissPopupMenus();
    }
}
