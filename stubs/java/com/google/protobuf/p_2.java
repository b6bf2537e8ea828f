// Stand-in declaration for a library-internal type used by proto/stream/* (protobuf-lite CodedOutputStream logger, R8-named).
package com.google.protobuf;

import java.util.logging.Logger;

public class p_2 {
    public static Logger h = Logger.getLogger(p_2.class.getName());
}
