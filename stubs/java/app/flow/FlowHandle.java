// Stand-in declaration for a library-internal type used by app/queue/* (reactive-streams Subscription).
package app.flow;

public interface FlowHandle {
}
