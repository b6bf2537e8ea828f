/*
 * Presents a protobuf message as an InputStream, delaying serialization until bytes are read.
 * Until the first read, message holds the data and available reports its serialized size. A
 * single-byte read, or a bulk read into a buffer too small for the whole message, serializes it
 * into the stream field and clears message. A bulk read with room for the whole message instead
 * writes it directly into the caller's buffer and ends the stream.
 */
package proto.stream;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ArrayEncoder;
import com.google.protobuf.CodedOutputStream;

import rpc.DrainableStream;
import rpc.KnownLengthStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class MessageInputStream extends InputStream implements DrainableStream, KnownLengthStream {
    public com.google.protobuf.AbstractMessageLite message;
    public final Parser parser;
    public ByteArrayInputStream stream;

    public MessageInputStream(com.google.protobuf.AbstractMessageLite message, Parser parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int available() {
        com.google.protobuf.AbstractMessageLite current = this.message;
        if (current != null) {
            // While the message is still pending, the value from getSerializedSize(null) is reported as its
            // available length.
            return ((GeneratedMessageLite) current).getSerializedSize(null);
        }
        ByteArrayInputStream inputStream = this.stream;
        if (inputStream != null) {
            return inputStream.available();
        }
        // Reached once the message has been consumed and no buffered stream remains.
        return 0;
    }

    @Override
    public final int read() {
        if (this.message != null) {
            this.stream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream inputStream = this.stream;
        if (inputStream != null) {
            return inputStream.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int size;
        com.google.protobuf.AbstractMessageLite current = this.message;
        if (current != null) {
            size = ((GeneratedMessageLite) current).getSerializedSize(null);
            // An empty message ends the stream at once: both fields are cleared and -1 is returned
            // without touching the buffer.
            if (size == 0) {
                this.message = null;
                this.stream = null;
                return -1;
            } else if (length >= size) {
                // The whole message fits: serialize it straight into the caller's buffer.
                Logger logger = CodedOutputStream.logger;
                ArrayEncoder output = new ArrayEncoder(buffer, offset, size);
                this.message.writeTo(output);
                // A nonzero spaceLeft() after writing means fewer than size bytes were written, so the
                // call fails instead of returning a short count.
                if (output.spaceLeft() == 0) {
                    // Clearing both fields makes later reads return -1 and available report 0.
                    this.message = null;
                    this.stream = null;
                    return size;
                }
                throw new IllegalStateException("Did not write as much data as expected.");
            } else {
                // With length 10 and a 25-byte message, the bytes go to a ByteArrayInputStream and
                // this call returns the first 10; later calls continue from byte 10.
                this.stream = new ByteArrayInputStream(this.message.toByteArray());
                this.message = null;
            }
        }
        ByteArrayInputStream inputStream = this.stream;
        if (inputStream != null) {
            return inputStream.read(buffer, offset, length);
        }
        return -1;
    }
}
