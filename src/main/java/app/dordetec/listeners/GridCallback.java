package app.dordetec.listeners;

/**
 * Marks the screen that lets a long press select grid cells (Grid_view, saved designs only).
 */
public interface GridCallback {
}
