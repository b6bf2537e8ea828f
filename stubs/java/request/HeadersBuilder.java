// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okhttp Headers.Builder).
package request;

import java.util.ArrayList;

public class HeadersBuilder {
    public ArrayList<String> namesAndValues = new ArrayList<>();

    public HeadersBuilder(int kind) {
    }
}
