// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okio SegmentedByteString).
package bytes;

public class SegmentedByteString extends ByteString {
    public SegmentedByteString(Buffer buffer, int byteCount) {
    }
}
