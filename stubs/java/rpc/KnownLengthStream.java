// Stand-in declaration for a library-internal type used by proto/stream/* (grpc KnownLength).
package rpc;

public interface KnownLengthStream {
}
