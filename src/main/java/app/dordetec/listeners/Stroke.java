/*
 * Holds one drawn stroke's colour, width and the Path it follows, all set once at construction.
 */
package app.dordetec.listeners;

import android.graphics.Path;

public final class Stroke {
    public final int color;
    public final int width;
    public final Path path;

    public Stroke(int color, int width, Path path) {
        this.color = color;
        this.width = width;
        this.path = path;
    }
}
