/*
 * Marks a Callable as a task type for the queue code and adds no methods.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
