// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite MethodToInvoke).
package com.google.protobuf;

public enum MethodToInvoke {
    GET_PARSER
}
