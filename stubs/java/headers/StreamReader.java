// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide DefaultImageHeaderParser.Reader).
package headers;

import java.io.IOException;

public interface StreamReader {
    long skip2(long byteCount) throws IOException;

    short readByte() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    int readUnsignedShort() throws IOException;
}
