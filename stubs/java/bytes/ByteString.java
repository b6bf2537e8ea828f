// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okio ByteString).
package bytes;

public class ByteString {
    public static final ByteString EMPTY = new ByteString();

    public String hex() {
        return "";
    }

    public void write(Buffer buffer) {
    }

    public int size() {
        return 0;
    }
}
