package app.dordetec.listeners;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

public final class ShapeStyle {
    public int color;
    public final int size;
    public RectShape shape;
    public String text;

    public ShapeStyle() {
        this.text = "";
        // -7829368 is 0xFF888888, opaque grey. A size of -1 lets LetterDrawable size the text from
        // its bounds.
        this.color = -7829368;
        this.shape = new RectShape();
        Typeface.create("sans-serif-light", 0);
        this.size = -1;
    }
}
