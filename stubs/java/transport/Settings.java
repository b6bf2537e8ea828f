// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okhttp Settings).
package transport;

public class Settings {
    public int[] values = new int[10];

    /**
     * Always false here; okhttp Settings reports whether that id's bit was set.
     */
    public boolean isSet(int id) {
        return false;
    }
}
