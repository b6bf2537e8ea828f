/*
 * Exposes a StreamSource through getSource and has no other members.
 */
package app.queue;

import app.stream.StreamSource;

public interface SourceProvider {
    StreamSource getSource();
}
