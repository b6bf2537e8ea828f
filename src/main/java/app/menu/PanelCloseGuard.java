/*
 * Closes a menu panel once and runs panel tasks without nesting them, sharing one closing flag
 * between both paths. The owner object's role depends on the constructor used: a main-looper
 * Handler, a DialogDismissListener, or a BottomSheetBehavior. The menu callbacks cast owner to
 * DialogDismissListener, while runOrPost casts it to Handler, so each instance supports only the
 * methods that match how it was built.
 */
package app.menu;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.OverflowMenuPresenter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import appbar.DialogDismissListener;
import menus.MenuPresenterCallback;
import menus.MenuBuilder;
import menus.PopupHelper;
import tasks.MessageCallback;
import tasks.PanelTask;

public final class PanelCloseGuard implements MenuPresenterCallback {
    /**
     * Guard flag that is true while onCloseMenu is closing the panel or while runOrPost is running
     * an action inline, and is cleared once that work finishes.
     */
    public boolean closing;
    public final Object owner;

    public PanelCloseGuard() {
        // Only this constructor gives runOrPost a Handler to post deferred actions to.
        this.owner = new Handler(Looper.getMainLooper(), new MessageCallback(0));
    }

    public PanelCloseGuard(DialogDismissListener owner) {
        this.owner = owner;
    }

    public PanelCloseGuard(BottomSheetBehavior owner, boolean closing) {
        this.owner = owner;
        this.closing = closing;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        ((DialogDismissListener) this.owner).callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        return true;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // A nested close that arrives while a close is in progress returns at once, so
        // onPanelClosed is delivered once per outer close.
        if (this.closing) {
            return;
        }
        this.closing = true;
        DialogDismissListener dialogDismissListener = (DialogDismissListener) this.owner;
        // When the toolbar has no menu view, popup dismissal is skipped but onPanelClosed is still
        // delivered.
        ActionMenuView actionMenuView = dialogDismissListener.host.toolbar.menuView;
        if (actionMenuView != null) {
            OverflowMenuPresenter presenter = new OverflowMenuPresenter(actionMenuView);
            if (presenter != null) {
                presenter.dismissPopupMenus();
                PopupHelper popupHelper = presenter.overflowPopup;
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss();
                }
            }
        }
        dialogDismissListener.callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        // Clearing the flag lets the next close be handled.
        this.closing = false;
    }

    /**
     * Synchronized so that checking and setting closing happens as one step for concurrent callers
     * on this instance.
     */
    public final synchronized void runOrPost(PanelTask action, boolean allowImmediate) {
        // Run right away unless a task is already running or the flag is set; otherwise post it to the main-thread handler
        if (!this.closing && !allowImmediate) {
            // An action that calls runOrPost again from inside run() sees closing as true, so that
            // inner action is posted as message 1 instead of running nested.
            this.closing = true;
            action.run();
            this.closing = false;
        } else {
            ((Handler) this.owner).obtainMessage(1, action).sendToTarget();
        }
    }
}
