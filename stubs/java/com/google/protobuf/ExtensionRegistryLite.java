// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite ExtensionRegistryLite).
package com.google.protobuf;

public class ExtensionRegistryLite {
    public static ExtensionRegistryLite getEmptyRegistry() {
        return new ExtensionRegistryLite();
    }
}
