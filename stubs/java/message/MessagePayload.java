// Stand-in declaration for a library-internal type used by app/graph/AdHelper (in-app messaging payload).
package message;

public class MessagePayload {
}
