// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc-okhttp frame-logger direction names).
package html;

public class HtmlBuilder {
    public static String formatDirection(int direction) {
        return direction == 1 ? "INBOUND" : "OUTBOUND";
    }
}
