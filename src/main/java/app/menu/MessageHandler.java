/*
 * Handles Messages, with kind choosing how each one is treated. Kind 0 routes dialog button clicks
 * and dismiss requests to a dialog held only by a weak reference. Kind 1 drains the pending
 * broadcasts of a LocalBroadcastManager and delivers them. Kind 2 and all other kinds pass the
 * work to a UI-thread runnable on an activity.
 */
package app.menu;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;

import app.dordetec.listeners.ActionTask;
import app.dordetec.listeners.UploadClickListener;
import app.broadcast.LocalBroadcastManager;
import app.broadcast.ReceiverRegistration;
import records.Logger2;
import app.dordetec.tasks.DelayedRunnable;

public final class MessageHandler extends Handler {

	/**
	 * Its type depends on kind: a WeakReference for 0, a LocalBroadcastManager for 1, an
	 * UploadClickListener for 2, and a Viewkolam otherwise.
	 */
	public final Object target;
	public final int kind;

    /**
     * Uses the default Handler constructor. The weak reference does not keep the dialog reachable,
     * so a collected dialog is passed to onClick as null.
     */
    public MessageHandler(DialogInterface dialogInterface) {
        this.kind = 0;
        this.target = new WeakReference<>(dialogInterface);
    }

	public MessageHandler(Object target, Looper looper, int kind) {
		super(looper);
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(this.kind) {
		case 0:
			switch (msg.what) {
				// The dialog button constants are negative, so they never clash with what 1, which
				// dismisses the dialog passed in obj.
				case DialogInterface.BUTTON_POSITIVE:
				case DialogInterface.BUTTON_NEGATIVE:
				case DialogInterface.BUTTON_NEUTRAL:
					((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), msg.what);
					return;
				case 1:
					((DialogInterface) msg.obj).dismiss();
				default:
					return;
			}
		case 1:
			if (msg.what == 1) {
				LocalBroadcastManager localBroadcastManager = (LocalBroadcastManager) this.target;
				int i;
				Logger2[] logger2BundleHolderArr;
				do {
					// Pending broadcasts are copied and cleared under the lock, and receivers run
					// after it is released.
					synchronized (localBroadcastManager.lock) {
						i = localBroadcastManager.pendingBroadcasts.size();
						if (i <= 0) {
							return;
						}
						logger2BundleHolderArr = new Logger2[i];
						localBroadcastManager.pendingBroadcasts.toArray(logger2BundleHolderArr);
						localBroadcastManager.pendingBroadcasts.clear();
					}
				} while (i <= 0);
				// Each copied broadcast goes to its receivers that are still registered.
				for (Logger2 logger2BundleHolder : logger2BundleHolderArr) {
					// A receiver unregistered after the broadcast was queued is skipped.
					for (Object item : logger2BundleHolder.receivers) {
						ReceiverRegistration registration = (ReceiverRegistration) item;
						if (!registration.unregistered) {
							registration.receiver.onReceive(localBroadcastManager.appContext, logger2BundleHolder.intent);
						}
					}
				}
				return;
			} else {
				// Any other message is left to the base Handler.
				super.handleMessage(msg);
				return;
			}
		case 2:
			// The message is handed to a DelayedRunnable that runs on the listener's activity UI
			// thread.
			DelayedRunnable delayedRunnable = new DelayedRunnable(3, this, msg);
			((UploadClickListener) this.target).activity.runOnUiThread(delayedRunnable);
			return;
		default:
			// The message itself is not passed on; only this handler is given to the task.
			ActionTask task = new ActionTask(this, 4);
			((Viewkolam)this.target).runOnUiThread(task);
			return;
		}
	}
}
