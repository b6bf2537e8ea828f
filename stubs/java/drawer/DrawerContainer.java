// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (drawerlayout DrawerLayout).
package drawer;

public abstract class DrawerContainer extends android.view.ViewGroup {
    public boolean childrenCanceledTouch;

    public DrawerContainer(android.content.Context context) {
        super(context);
    }

    public android.view.View findDrawerWithGravity(int gravity) {
        // Always null; DrawerLayout finds matching drawers.
        return null;
    }

    public int getDrawerLockMode(android.view.View drawer) {
        return 0;
    }

    public void closeDrawer(android.view.View drawer) {
    }
}
