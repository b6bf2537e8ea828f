package app.dordetec.listeners;

import android.graphics.Path;

/**
 * One path, with the colour and width to draw it in.
 */
public final class Stroke {
    public final int color;
    public final int width;
    public final Path path;

    public Stroke(int i, int i2, Path path) {
        this.color = i;
        this.width = i2;
        this.path = path;
    }
}
