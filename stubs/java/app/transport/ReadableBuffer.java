// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (grpc ReadableBuffer).
package app.transport;

import java.io.IOException;
import java.io.OutputStream;

public class ReadableBuffer {
    public int readUnsignedByte() {
        return 0;
    }

    public void readInto(byte[] dest, int offset, int length) {
    }

    public void writeTo(OutputStream out, int length) throws IOException {
    }
}
