// Stand-in declaration for a library-internal type used by app/queue/* (rxjava FlowableSubscriber).
package app.stream;

public interface StreamObserver {
}
