// Stand-in declaration for a library-internal type used by app/menu/{DispatchAdapter,PanelCloseGuard} (appcompat ToolbarActionBar).
package app.menu;

public class DialogDismissListener {
    public android.view.Window.Callback callback;
    public android.view.Window.Callback windowCallback;
    public Host host;
    public Host decorToolbar;

    public static class Host {
        public ToolbarHolder toolbar;
    }

    public static class ToolbarHolder {
        public androidx.appcompat.widget.ActionMenuView menuView;
    }
}
