// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide DefaultImageHeaderParser.Reader.EndOfFileException).
package headers;

public class EndOfStreamException extends java.io.IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
