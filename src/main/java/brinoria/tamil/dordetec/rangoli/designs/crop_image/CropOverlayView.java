/*
 * Keeps a crop window in view coordinates over the fitted image and turns it back into image
 * pixels. setImageSize and onSizeChanged both call fitWindow, which waits until both sizes are
 * known, so whichever arrives last resets the window over the whole fitted image. Touches feed
 * only the pinch detector, onDraw paints the window, and getCropRect multiplies by the inverse fit
 * scale stored in the window.
 */
package brinoria.tamil.dordetec.rangoli.designs.crop_image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.crop.CropWindowBounds;
import app.dordetec.listeners.ZoomScaleListener;
import crop.CropMode;

/**
 * Draws the crop window over the picked image, which is shown fitted at the top left of the same
 * area. A pinch sets the window to the span of the two fingers (ZoomScaleListener mode 1).
 */
public class CropOverlayView extends View {
    public final CropWindowBounds cropWindow = new CropWindowBounds();
    public CropMode cropMode;
    /**
     * Zero until setImageSize is called; while either is zero, fitWindow leaves the window
     * untouched.
     */
    public int imageWidth, imageHeight;
    public final ScaleGestureDetector scaleDetector;
    public final Paint paint = new Paint();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3f);
    }

    /** The picked image's size; the window starts over the whole image. */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        fitWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitWindow();
    }

    public void fitWindow() {
        if (imageWidth <= 0 || imageHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole image fit: a 1080x1920 view and a 4000x3000 image give
        // min(0.27, 0.64) = 0.27, so the window becomes 0,0 to 1080,810 and scaleX = scaleY ≈
        // 3.704.
        float scale = Math.min(getWidth() / (float) imageWidth, getHeight() / (float) imageHeight);
        cropWindow.maxWidth = getWidth();
        cropWindow.maxHeight = getHeight();
        cropWindow.maxResultWidth = imageWidth;
        cropWindow.maxResultHeight = imageHeight;
        cropWindow.scaleX = 1f / scale;
        cropWindow.scaleY = 1f / scale;
        cropWindow.rect.set(0f, 0f, imageWidth * scale, imageHeight * scale);
        invalidate();
    }

    /** The window in the image's own pixels, kept inside the image. */
    public Rect getCropRect() {
        RectF window = cropWindow.getRect();
        int left = Math.max(0, Math.round(window.left * cropWindow.scaleX));
        int top = Math.max(0, Math.round(window.top * cropWindow.scaleY));
        // right is pushed to at least left + 1 before being capped at the image width; with the
        // fit above, a window from 0,0 to 540,405 maps to 0,0 to 2000,1500.
        int right = Math.min(imageWidth, Math.max(left + 1, Math.round(window.right * cropWindow.scaleX)));
        int bottom = Math.min(imageHeight, Math.max(top + 1, Math.round(window.bottom * cropWindow.scaleY)));
        return new Rect(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true claims the gesture from its first down event, so the detector also
        // receives the moves that follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF window = cropWindow.rect;
        canvas.drawRect(window, paint);
        // With cropMode null, its default, only the frame is drawn; on a window 1080 wide the
        // vertical guides fall at left + 360 and left + 720.
        if (cropMode == CropMode.ON) {
            // guide lines in thirds
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3f;
                float y = window.top + window.height() * i / 3f;
                canvas.drawLine(x, window.top, x, window.bottom, paint);
                canvas.drawLine(window.left, y, window.right, y, paint);
            }
        }
    }
}
