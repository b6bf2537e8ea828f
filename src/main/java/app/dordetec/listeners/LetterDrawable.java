/*
 * Draws a rectangle shape from a ShapeStyle with a white text label centred on it. The constructor
 * sets the shape's fill to the style colour and prepares the text paint. draw paints the shape
 * first and then the label over it. With width, height and the style size all at -1, the label is
 * laid out within the current bounds, with a font half the smaller side.
 */
package app.dordetec.listeners;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

public final class LetterDrawable extends ShapeDrawable {
    public static final int DEFAULT_FLAG = 0;
    /**
     * -1 means no fixed size. draw falls back to the bounds, and getIntrinsicHeight reports -1,
     * which Drawable treats as having no intrinsic height.
     */
    public final int height = -1;
    public final String label;
    public final int textSize;
    public final Paint textPaint;
    public final int width = -1;

    public LetterDrawable(ShapeStyle shapeStyle) {
        super(shapeStyle.shape);
        this.label = shapeStyle.text;
        int i = shapeStyle.color;
        this.textSize = shapeStyle.size;
        this.textPaint = new Paint();
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        int i2 = 0;
        this.textPaint.setStrokeWidth(0);
        Paint paint = new Paint();
        paint.setColor(Color.rgb((int) (((float) Color.red(i)) * 0.9f), (int) (((float) Color.green(i)) * 0.9f), (int) (((float) Color.blue(i)) * 0.9f)));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) i2);
        getPaint().setColor(i);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Saved so that restoreToCount undoes the translate below and the shift does not carry
        // over into later drawing on the same canvas.
        int save = canvas.save();
        canvas.translate((float) bounds.left, (float) bounds.top);
        int width = this.width < 0 ? bounds.width() : this.width;
        int height = this.height < 0 ? bounds.height() : this.height;
        // With size -1, the font is half the smaller side; for example, bounds of 120 by 80 give a
        // font size of 40.
        int fontSize = this.textSize < 0 ? Math.min(width, height) / 2 : this.textSize;
        this.textPaint.setTextSize((float) fontSize);
        // Centres the text vertically. Ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline below the middle. For example, height 80, ascent -30 and
        // descent 8 give 40 - (-11) = 51.
        float textY = ((float) (height / 2)) - ((this.textPaint.descent() + this.textPaint.ascent()) / 2.0f);
        canvas.drawText(this.label, (float) (width / 2), textY, this.textPaint);
        canvas.restoreToCount(save);
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    /**
     * Only the label paint takes the alpha; this override does not pass it on to the shape's own
     * paint.
     */
    @Override
    public final void setAlpha(int i) {
        this.textPaint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.textPaint.setColorFilter(colorFilter);
    }

    /**
     * The shape and its label may be see-through.
     */
    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
