// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc-okhttp OkHttpClientTransport, used for its logger name).
package transport;

public class ClientTransport {
}
