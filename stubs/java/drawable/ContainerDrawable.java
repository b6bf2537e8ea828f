// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (appcompat DrawableContainer).
package drawable;

public abstract class ContainerDrawable extends android.graphics.drawable.Drawable {
    public void animate(boolean schedule) {
    }
}
