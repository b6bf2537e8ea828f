// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (coordinatorlayout CoordinatorLayout.LayoutParams).
package layout;

public class CoordinatorLayoutParams extends android.view.ViewGroup.LayoutParams {
    public Object behavior;

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }
}
