package brinoria.tamil.dordetec.rangoli.designs;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.dordetec.listeners.NotificationHelper;

/**
 * The app's push service. A new token is kept under "token" and waits for the home screen to
 * register it ("isvalid" 0). A message becomes a noti_cal row (data keys = column names) and a
 * notification whose tap opens ST_Activity with the row's id; ntype "custom" uses the custom views.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SharedPreferences.Editor editor = getSharedPreferences("", MODE_PRIVATE).edit();
        editor.putString("token", token);
        editor.putInt("isvalid", 0);
        // commit writes before the broadcast, so a receiver that reads the preferences sees the
        // new token with "isvalid" 0.
        editor.commit();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete").putExtra("token", token));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Date now = new Date();
        ContentValues row = new ContentValues();
        // A key missing from the data map gives null, which is stored as NULL in that column.
        row.put("title", data.get("title"));
        row.put("message", data.get("message"));
        // Locale.ENGLISH keeps digits and AM/PM in English on any device. For example, 14:05 on 3
        // March 2024 gives "03-03-2024" and "02:05 PM".
        row.put("date", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(now));
        row.put("time", new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(now));
        row.put("isclose", 0);
        row.put("type", data.get("type"));
        row.put("bm", data.get("bm"));
        row.put("ntype", data.get("ntype"));
        row.put("url", data.get("url"));
        SQLiteDatabase database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // insert returns -1 when the row cannot be written, and that -1 then becomes the
        // notification's id.
        int id = (int) database.insert("noti_cal", null, row);
        database.close();
        NotificationHelper helper = new NotificationHelper(this);
        // A null or absent ntype does not throw here and gets the basic notification.
        if ("custom".equals(data.get("ntype"))) {
            helper.showCustomNotification(id, data.get("title"), data.get("message"), data.get("url"), data.get("type"), data.get("bm"), 0, ST_Activity.class);
        } else {
            helper.showBasicNotification(id, data.get("title"), data.get("message"), data.get("url"), data.get("type"), data.get("bm"));
        }
    }
}
