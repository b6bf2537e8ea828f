// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (in-app messaging Action).
package model;

public class MessageData {
    public String actionUrl;
}
