// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite ExtensionRegistryLite, R8-named).
package com.google.protobuf;

public class r_2 {
    public static r_2 a() {
        return new r_2();
    }
}
