/*
 * IllegalStateException subtype built from either a message or a cause.
 */
package logging;

public final class StateException extends IllegalStateException {
    public StateException(String s) {
        super(s);
    }

    public StateException(Throwable e) {
        super(e);
    }
}
