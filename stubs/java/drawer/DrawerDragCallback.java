// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (drawerlayout DrawerLayout.ViewDragCallback).
package drawer;

public class DrawerDragCallback {
    public dragging.DragHelper dragHelper;
    public int gravity;
    public DrawerContainer drawerLayout;
}
