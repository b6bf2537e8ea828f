/*
 * Joins IndexedQueue and FlowHandle into one type and declares nothing more.
 */
package app.queue;

import app.flow.FlowHandle;

public interface PriorityQueue extends IndexedQueue, FlowHandle {
}
