package app.crop;

import android.graphics.RectF;

/**
 * The crop window in view pixels and its limits: the view's size (maxWidth, maxHeight), the picked
 * image's size in its own pixels (maxResultWidth, maxResultHeight) and the image pixels per view
 * pixel (scaleX, scaleY).
 */
public class CropWindowBounds {
    public final RectF rect = new RectF();
    public float maxWidth, maxHeight, maxResultWidth, maxResultHeight;
    /**
     * Both scales start at 1, one image pixel per view pixel, until they are set.
     */
    public float scaleX = 1f, scaleY = 1f;

    /** A copy of the window, to be changed and then set back into rect. */
    public RectF getRect() {
        // Changes to the returned copy leave rect untouched until they are copied back.
        return new RectF(rect);
    }
}
