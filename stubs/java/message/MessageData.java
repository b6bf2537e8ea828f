// Stand-in declaration for a library-internal type used by app/graph/AdHelper (in-app messaging data holder).
package message;

public class MessageData {
    public MessageData(String text, MessagePayload payload) {
    }
}
