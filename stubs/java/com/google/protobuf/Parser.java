// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite Parser).
package com.google.protobuf;

public class Parser {
}
