// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite AbstractMessageLite, R8-named).
package com.google.protobuf;

public class b_2 {
    public byte[] b() {
        return new byte[0];
    }

    public void c(n_2 output) {
    }
}
