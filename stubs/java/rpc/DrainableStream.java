// Stand-in declaration for a library-internal type used by proto/stream/* (grpc Drainable).
package rpc;

public interface DrainableStream {
}
