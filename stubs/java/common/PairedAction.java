// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (an SDK callback holding its subject).
package common;

public class PairedAction {
    public Object subject;

    public PairedAction(display.MessageWindowManager windowManager, ui.BindingWrapper binding, int kind) {
    }
}
