/*
 * Handles pinch gestures for two kinds of view, chosen by mode: 0 for a Zoomimage and 1 for a
 * CropOverlayView, each set by its own constructor. For the Zoomimage, it multiplies currentScale
 * by the gesture factor, clamps it between minScale and maxScale, applies the matching factor to
 * the image matrix and calls fixTranslation to correct the position. For the crop overlay, it
 * replaces the crop rectangle with a box centred on the gesture focus and sized by the finger
 * spans, but only when that box passes the bounds checks. onScaleBegin puts the Zoomimage into its
 * mode 2.
 */
package app.dordetec.listeners;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.crop.CropWindowBounds;

import brinoria.tamil.dordetec.rangoli.designs.Zoomimage;
import brinoria.tamil.dordetec.rangoli.designs.crop_image.CropOverlayView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * 0 selects the Zoomimage branches; any other value selects the crop overlay ones.
     */
    public int mode;
    public final View target;

    public ZoomScaleListener(View view, int i) {
        this.mode = i;
        this.target = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        int i = this.mode;
        View view = this.target;
        switch (i) {
            case 0:
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                Zoomimage zoomimage = (Zoomimage) view;
                float previousScale = zoomimage.currentScale;
                float newScale = scaleFactor * previousScale;
                zoomimage.currentScale = newScale;
                float limit = zoomimage.maxScale;
                if (newScale > limit) {
                    zoomimage.currentScale = limit;
                    // The factor is recomputed so the matrix scales only as far as the clamp
                    // allows; for example, previous 2.5 with factor 1.5 and maxScale 3 gives 3.75,
                    // which is clamped to 3, so the factor becomes 1.2.
                    scaleFactor = limit / previousScale;
                } else {
                    limit = zoomimage.minScale;
                    if (newScale < limit) {
                        zoomimage.currentScale = limit;
                        scaleFactor = limit / previousScale;
                    }
                }
                float origWidth = zoomimage.origWidth;
                float scale = zoomimage.currentScale;
                int viewWidth = zoomimage.viewWidth;
                // Scale around the gesture focus only when the image is larger than the view in both directions
                if (!(origWidth * scale <= viewWidth) && !(zoomimage.origHeight * scale <= zoomimage.viewHeight)) {
                    zoomimage.matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                } else {
                    // Otherwise the image scales around the view centre; viewWidth / 2 is integer
                    // division, so a width of 1081 gives 540.
                    zoomimage.matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, zoomimage.viewHeight / 2);
                }
                zoomimage.fixTranslation();
                break;
            default:
                CropOverlayView cropOverlayView = (CropOverlayView) view;
                RectF rect = cropOverlayView.cropWindow.getRect();
                float focusX = scaleGestureDetector.getFocusX();
                float focusY = scaleGestureDetector.getFocusY();
                // Half spans make a box whose width and height equal the spans; focus (200, 300)
                // with spans 100 and 60 gives left 150, right 250, top 270 and bottom 330.
                float currentSpanY = scaleGestureDetector.getCurrentSpanY() / 2.0f;
                float currentSpanX = scaleGestureDetector.getCurrentSpanX() / 2.0f;
                float top = focusY - currentSpanY;
                float left = focusX - currentSpanX;
                float right = focusX + currentSpanX;
                float bottom = focusY + currentSpanY;
                if (left < right && top <= bottom && left >= 0.0f) {
                    CropWindowBounds bounds = cropOverlayView.cropWindow;
                    // Right and bottom are limited by the smaller of the view's max size and the
                    // max result size divided by scaleX or scaleY; a box that fails any check is
                    // dropped and the old rectangle stays.
                    if (right <= Math.min(bounds.maxWidth, bounds.maxResultWidth / bounds.scaleX) && top >= 0.0f && bottom <= Math.min(bounds.maxHeight, bounds.maxResultHeight / bounds.scaleY)) {
                        rect.set(left, top, right, bottom);
                        // The box is written back into the window bounds' rect and the view is
                        // invalidated so it redraws with the new box.
                        bounds.rect.set(rect);
                        cropOverlayView.invalidate();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                ((Zoomimage) this.target).mode = 2;
                break;
            default:
                return super.onScaleBegin(scaleGestureDetector);
        }
        return true;
    }

    public ZoomScaleListener(Zoomimage zoomimage) {
        this(zoomimage, 0);
    }

    public ZoomScaleListener(CropOverlayView cropOverlayView) {
        this(cropOverlayView, 1);
    }
}
