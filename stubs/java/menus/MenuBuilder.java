// Stand-in declaration for a library-internal type used by app/menu/{DispatchAdapter,PanelCloseGuard} (appcompat MenuBuilder).
package menus;

public abstract class MenuBuilder implements android.view.Menu {
    public void close(boolean allMenusAreClosing) {
    }
}
