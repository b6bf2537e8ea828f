/*
 * Shared state for RippleCompatDrawable. Each newDrawable call wraps a copy whose ShapedDrawable
 * is freshly made from the original's constant state, so drawables made from one state do not
 * share a ShapedDrawable instance.
 */
package app.ripple;

import android.graphics.drawable.Drawable;

import shape.ShapedDrawable;

public final class RippleConstantState extends Drawable.ConstantState {
    public final ShapedDrawable drawableState;
    public boolean mutated;

    public RippleConstantState(ShapedDrawable drawableState) {
        this.drawableState = drawableState;
        this.mutated = false;
    }

    @Override
    public final Drawable newDrawable() {
        return new RippleCompatDrawable(new RippleConstantState(this));
    }

    public RippleConstantState(RippleConstantState orig) {
        this.drawableState = (ShapedDrawable) orig.drawableState.state.newDrawable();
        this.mutated = orig.mutated;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }
}
