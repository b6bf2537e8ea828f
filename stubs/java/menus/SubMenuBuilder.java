// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (appcompat SubMenuBuilder).
package menus;

public abstract class SubMenuBuilder extends MenuBuilder {
    public Item item;

    /**
     * Always null here; appcompat SubMenuBuilder returns its parent menu's root menu.
     */
    public MenuBuilder getRootMenu() {
        return null;
    }

    public static class Item {
        public int id;
    }
}
