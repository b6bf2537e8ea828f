// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (a material item-size callback).
package views;

public interface ScrollListener {
    int getItemWidth(Object item);

    boolean isItemCheckable(Object item);
}
