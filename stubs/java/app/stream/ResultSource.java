// Stand-in declaration for a library-internal type used by app/queue/* (rxjava MaybeSource).
package app.stream;

public interface ResultSource {
}
