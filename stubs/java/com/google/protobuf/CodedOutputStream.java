// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite CodedOutputStream, for its logger).
package com.google.protobuf;

import java.util.logging.Logger;

public class CodedOutputStream {
    public static Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
}
