/*
 * Receives the completion message that LoaderThread sends from its worker thread and passes the
 * follow-up work to the UI thread with runOnUiThread. Kind 0 treats the activity as a Grid_view
 * and any other kind as a UserActivity, so the activity passed in must match kind or the cast
 * fails.
 */
package app.dordetec.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import brinoria.tamil.dordetec.rangoli.designs.UserActivity;

public final class LoadHandler extends Handler {
    public final AppCompatActivity activity;
    public final int lastId;
    public final int kind;

    public LoadHandler(AppCompatActivity activity, Looper looper, int lastId, int kind) {
        super(looper);
        this.kind = kind;
        this.activity = activity;
        this.lastId = lastId;
    }

    @Override
    public final void handleMessage(Message message) {
       switch (kind){
           case 0:
               ((Grid_view) activity).runOnUiThread(new androidx.activity.DeferredAction(this, 25));
               break;
           default:
               ((UserActivity) activity).runOnUiThread(new ActionTask(this, 3));
               break;
       }
    }


}
