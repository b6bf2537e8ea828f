// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (appcompat ToolbarActionBar).
package appbar;

public class DialogDismissListener {
    public android.view.Window.Callback windowCallback;

    public android.view.Menu getMenu() {
        return null;
    }
}
