// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (drawerlayout DrawerLayout.LayoutParams).
package drawer;

public class DrawerLayoutParams extends android.view.ViewGroup.LayoutParams {
    public boolean peeking;

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }
}
