/*
 * Fits its drawable to the view on measure while unzoomed. It then changes one Matrix as the user
 * drags, and hands pinches to a ScaleGestureDetector whose ZoomScaleListener is given this view.
 * fixTranslation keeps each axis centred when the scaled image is no larger than the view, or
 * clamped so that no gap opens at an edge. canScrollHorizontally reports whether the image can
 * still move left or right, so a parent pager can leave the drag to it.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.dordetec.listeners.ZoomScaleListener;

/**
 * An image fitted into the view that zooms with a pinch (ZoomScaleListener mode 0) and pans with a
 * drag while zoomed. mode: 0 none, 1 drag, 2 zoom.
 */
public class Zoomimage extends AppCompatImageView {
    public Matrix matrix = new Matrix();
    public int mode = 0;
    public float currentScale = 1f, minScale = 1f, maxScale = 4f;
    /**
     * Fitted size at scale 1; the code takes the content size as these times currentScale.
     */
    public float origWidth, origHeight;
    public int viewWidth, viewHeight;
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;

    public Zoomimage(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        // MATRIX makes the view draw with the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = getDrawable();
        // Skipped while zoomed, so a new layout pass does not reset the zoom, and for drawables
        // without a positive intrinsic size.
        if (currentScale != 1f || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Unzoomed, the image fits the view and sits in its centre.
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
        origWidth = scale * drawable.getIntrinsicWidth();
        origHeight = scale * drawable.getIntrinsicHeight();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    fixTranslation();
                    last.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            // Any finger lifting ends the drag, so after a pinch the remaining finger does not pan
            // until a new touch down.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
        }
        setImageMatrix(matrix);
        invalidate();
        return true;
    }

    /** While zoomed in, the pager leaves horizontal drags to the image until an edge shows. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        float[] values = new float[9];
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float width = origWidth * currentScale;
        // With origWidth 800, currentScale 2 and a view 800 wide, width is 1600; at x=-300 both
        // directions return true, and at x=-800 only leftward does.
        return width > viewWidth && (direction < 0 ? x < 0 : x + width > viewWidth);
    }

    /** Keeps the image over the view: no gap at an edge while it is larger, centred while smaller. */
    public void fixTranslation() {
        float[] values = new float[9];
        matrix.getValues(values);
        float dx = fix(values[Matrix.MTRANS_X], viewWidth, origWidth * currentScale);
        float dy = fix(values[Matrix.MTRANS_Y], viewHeight, origHeight * currentScale);
        if (dx != 0 || dy != 0) {
            matrix.postTranslate(dx, dy);
        }
    }

    private static float fix(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            // Smaller content is centred: with view 800, content 400 and trans 100 the shift is
            // 100, ending at 200.
            return (viewSize - contentSize) / 2 - trans;
        }
        // Larger content may sit between viewSize-contentSize and 0; with view 800, content 1600
        // and trans -900 the shift is +100.
        float min = viewSize - contentSize;
        float max = 0;
        if (trans < min) {
            return min - trans;
        }
        if (trans > max) {
            return max - trans;
        }
        return 0;
    }
}
