/*
 * A StreamObserver that also tests an Object value through matches, returning a boolean.
 */
package app.queue;

import app.stream.StreamObserver;

public interface PredicateTask extends StreamObserver {
    boolean matches(Object value);
}
