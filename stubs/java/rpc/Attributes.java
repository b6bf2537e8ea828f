// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc Attributes).
package rpc;

public class Attributes {
    public static final Attributes EMPTY = new Attributes();
}
