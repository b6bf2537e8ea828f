package app.dordetec.listeners;

/**
 * Callback that receives the category id the user picked.
 */
public interface ResultListener {
    void onPositionSelected(int categoryId);
}
