/*
 * Joins IndexedQueue and Releasable into one type and adds no methods.
 */
package app.queue;

import app.lifecycle.Releasable;

public interface DualQueue extends IndexedQueue, Releasable {
}
