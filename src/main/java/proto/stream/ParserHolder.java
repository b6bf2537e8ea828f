package proto.stream;

import com.google.protobuf.a0_2;
import com.google.protobuf.b1_2;
import com.google.protobuf.z_2;

import rpc.MessageMarshaller;

/**
 * Holds a message and the parser taken from it.
 */
public final class ParserHolder implements MessageMarshaller {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
    public final com.google.protobuf.b_2 message;
    public final b1_2 parser;

    public ParserHolder(a0_2 message) {
        this.message = message;
        // The parser is fetched once here. A result that is not a b1_2 fails construction.
        this.parser = (b1_2) message.g(z_2.GET_PARSER);
    }
}
