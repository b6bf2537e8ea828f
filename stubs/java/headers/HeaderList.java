// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okhttp Headers).
package headers;

import request.HeadersBuilder;

public class HeaderList {
    /**
     * Ignores the builder here; okhttp Headers keeps the builder's names and values.
     */
    public HeaderList(HeadersBuilder builder, int kind) {
    }
}
