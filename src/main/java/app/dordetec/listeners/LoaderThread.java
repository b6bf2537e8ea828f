/*
 * Worker thread that does one page load off the UI thread and then signals its LoadHandler with an
 * empty message. Kind 0 runs a DeferredAction inline on this thread. Any other kind posts a
 * select_kolangal request carrying lastId and stores the reply in the UserActivity's pageResponse.
 */
package app.dordetec.listeners;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import analytics.BundleRpcClient;
import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import brinoria.tamil.dordetec.rangoli.designs.UserActivity;

import org.json.JSONObject;

public final class LoaderThread extends Thread {
    public final AppCompatActivity activity;
    public final int kind;
    public final Handler handler;
    public final int lastId;

    public LoaderThread(AppCompatActivity activity, int lastId, LoadHandler handler, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.lastId = lastId;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                new androidx.activity.DeferredAction(this, 26).run();
                handler.sendEmptyMessage(0);
                break;
            default:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("action", "select_kolangal");
                    // lastId is sent as a string; for example, 40 becomes "40".
                    jsonObject.put("last_id", lastId + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((UserActivity) activity).pageResponse = BundleRpcClient.postForm("https://dordetec-data.example/apps/kolangal/data.php", jsonObject);
                // The reply is stored before the message is sent, so the handler's follow-up sees
                // it. LoadHandler does not read the message's what value.
                handler.sendEmptyMessage(0);
                break;
        }
    }

}
