package app.dordetec.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

public final class ShapeStyle {
    public int color;
    public final int size;
    public RectShape shape;
    public String text;

    public ShapeStyle() {
        this.text = "";
        // Opaque grey. A size of -1 lets LetterDrawable size the text from its bounds.
        this.color = Color.GRAY;
        this.shape = new RectShape();
        Typeface.create("sans-serif-light", Typeface.NORMAL);
        this.size = -1;
    }
}
