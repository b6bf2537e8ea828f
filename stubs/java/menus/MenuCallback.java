// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (appcompat MenuBuilder.Callback).
package menus;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, android.view.MenuItem item);

    void onMenuOpened(MenuBuilder menu);
}
