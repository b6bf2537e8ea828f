// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite CodedOutputStream.ArrayEncoder).
package com.google.protobuf;

public class ArrayEncoder {
    public ArrayEncoder(byte[] buffer, int offset, int length) {
    }

    public int spaceLeft() {
        return 0;
    }
}
