// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (grpc-okhttp AsyncSink).
package transport;

public class BufferedPipe {
    public Sink sink;
    public Buffer buffer;
    public java.io.Closeable source;
    public Object listener;

    public static class Buffer {
        public long size;
    }

    public interface Sink {
        void write(Buffer buffer, long byteCount) throws java.io.IOException;

        void close() throws java.io.IOException;
    }
}
