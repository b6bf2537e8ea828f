// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okio Buffer).
package bytes;

public class Buffer {
    public long size;
}
