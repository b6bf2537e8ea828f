// Stand-in declaration for a library-internal type used by app/menu/{DispatchAdapter,PanelCloseGuard} (appcompat MenuPresenter.Callback, under two method-name pairs).
package menus;

public interface MenuPresenterCallback {
    /**
     * Every method has an empty default here; appcompat MenuPresenter.Callback declares
     * onCloseMenu and onOpenSubMenu abstract.
     */
    default void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    default boolean onSubMenuOpened(MenuBuilder menu) {
        return false;
    }

    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    default boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }
}
