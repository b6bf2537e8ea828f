// Stand-in declaration for a library-internal type used by app/menu/PanelCloseGuard (a main-thread Handler.Callback).
package tasks;

public class MessageCallback implements android.os.Handler.Callback {
    public final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        return false;
    }
}
