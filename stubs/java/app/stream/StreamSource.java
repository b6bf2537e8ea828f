// Stand-in declaration for a library-internal type used by app/queue/* (rxjava Publisher).
package app.stream;

public interface StreamSource {
}
