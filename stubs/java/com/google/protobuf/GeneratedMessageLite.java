// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite GeneratedMessageLite).
package com.google.protobuf;

public class GeneratedMessageLite extends AbstractMessageLite {
    public int getSerializedSize(Object schema) {
        return 0;
    }

    public Object dynamicMethod(MethodToInvoke method) {
        return null;
    }
}
