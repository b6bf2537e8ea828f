// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite CodedOutputStream, R8-named).
package com.google.protobuf;

public class n_2 {
    public n_2(byte[] buffer, int offset, int length) {
    }

    public int Y() {
        return 0;
    }
}
