/*
 * Creates a ripple Drawable whose content is a white oval inset by the same margin on all four
 * sides, with the ripple color taken from the current theme.
 */
package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.applovin.sdk.R;

import androidx.core.content.ContextCompat;

import theme.ThemeAttributes;

public abstract class RippleDrawables
{
    /**
     * Builds a ripple Drawable over an inset white oval, tinted with the theme's colorControlHighlight.
     */
    private static Drawable buildRippleDrawable(Context context, int margin)
    {
        final GradientDrawable mask = new GradientDrawable();
        mask.setColor(Color.WHITE);
        mask.setShape(GradientDrawable.OVAL);
        // Example: a margin of 8 on 48x48 bounds leaves a 32x32 oval.
        final Drawable fill = new InsetDrawable(mask, margin, margin, margin, margin);

        // Transparent is the fallback when the theme attribute cannot be resolved or yields no
        // color list.
        ColorStateList rippleColors = ColorStateList.valueOf(Color.TRANSPARENT);
        final TypedValue value = ThemeAttributes.resolve(context, R.attr.colorControlHighlight);
        if (value != null) {
            ColorStateList color;
            // A nonzero resourceId means the attribute points at a color resource, which may be a
            // state list. Otherwise data holds a raw ARGB color.
            if (value.resourceId != 0) {
                color = ContextCompat.getColorStateList(context, value.resourceId);
            } else {
                color = ColorStateList.valueOf(value.data);
            }

            if (color != null) {
                rippleColors = color;
            }
        }

        return new RippleDrawable(rippleColors, null, fill);
    }

    public static Drawable createRippleDrawable(Context context, int i) {
        return buildRippleDrawable(context, i);
    }
}
