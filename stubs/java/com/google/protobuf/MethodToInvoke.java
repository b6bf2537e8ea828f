// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite MethodToInvoke, R8-named).
package com.google.protobuf;

public enum MethodToInvoke {
    GET_PARSER
}
