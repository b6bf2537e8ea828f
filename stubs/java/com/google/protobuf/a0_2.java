// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite GeneratedMessageLite, R8-named).
package com.google.protobuf;

public class a0_2 extends b_2 {
    public int a(Object schema) {
        return 0;
    }

    public Object g(z_2 method) {
        return null;
    }
}
