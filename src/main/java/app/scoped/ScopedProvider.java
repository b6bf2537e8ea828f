/*
 * Marker type for providers that MemoizedProvider can wrap.
 */
package app.scoped;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
