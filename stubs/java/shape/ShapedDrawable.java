// Stand-in declaration for a library-internal type used by app/ripple/* (material MaterialShapeDrawable).
package shape;

import android.graphics.drawable.Drawable;

public abstract class ShapedDrawable extends Drawable {
    public Drawable.ConstantState state;
}
