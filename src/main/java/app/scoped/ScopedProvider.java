package app.scoped;

import inject.Provider;

/**
 * Marker for providers that MemoizedProvider.of wraps so their result is cached once.
 */
public interface ScopedProvider extends Provider {
}
