// Stand-in declaration for a library-internal type used by app/ripple/* (material RippleDrawableCompat).
package app.ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class RippleCompatDrawable extends Drawable {
    public RippleCompatDrawable(RippleConstantState state) {
    }

    /**
     * Paints nothing; material's RippleDrawableCompat draws its ripple shape.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
