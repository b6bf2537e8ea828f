/*
 * Adds to Queue an elementAt method that returns an int for an index.
 */
package app.queue;

public interface IndexedQueue extends Queue {
    int elementAt(int index);
}
