// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction and app/menu/{DispatchAdapter,PanelCloseGuard} (appcompat ToolbarActionBar).
package appbar;

public class DialogDismissListener {
    public android.view.Window.Callback callback;
    public android.view.Window.Callback windowCallback;
    public Host host;
    public Host decorToolbar;

    public android.view.Menu getMenu() {
        return null;
    }

    public static class Host {
        public ToolbarHolder toolbar;
    }

    public static class ToolbarHolder {
        public androidx.appcompat.widget.ActionMenuView menuView;
    }
}
