// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite AbstractMessageLite).
package com.google.protobuf;

public class AbstractMessageLite {
    /**
     * Always empty; protobuf serializes the message fields.
     */
    public byte[] toByteArray() {
        return new byte[0];
    }

    public void writeTo(ArrayEncoder output) {
    }
}
