package proto.stream;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MethodToInvoke;

import rpc.MessageMarshaller;

/**
 * Holds a message and the parser taken from it.
 */
public final class ParserHolder implements MessageMarshaller {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
    public final com.google.protobuf.AbstractMessageLite message;
    public final Parser parser;

    public ParserHolder(GeneratedMessageLite message) {
        this.message = message;
        // The parser is fetched once here. A result that is not a Parser fails construction.
        this.parser = (Parser) message.dynamicMethod(MethodToInvoke.GET_PARSER);
    }
}
