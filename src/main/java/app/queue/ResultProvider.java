/*
 * Exposes a ResultSource through getResult and has no other members.
 */
package app.queue;

import app.stream.ResultSource;

public interface ResultProvider {
    ResultSource getResult();
}
