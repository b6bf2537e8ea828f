/*
 * Declares four operations for Object items: offer, poll, isEmpty and clear.
 */
package app.queue;

public interface Queue {
    void clear();

    boolean isEmpty();

    boolean offer(Object item);

    Object poll();
}
