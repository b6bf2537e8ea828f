// Stand-in declaration for a library-internal type used by proto/stream/* (grpc MethodDescriptor.Marshaller).
package rpc;

public interface MessageMarshaller {
}
