package app.dordetec.listeners;

/**
 * Callback asked for the next page once the list is scrolled to its end; lastId is the id of
 * the last item shown.
 */
public interface ResultListener {
    void onPositionSelected(int lastId);
}
