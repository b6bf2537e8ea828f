/*
 * Wraps a Context to post this app's notifications. The constructor makes sure the "default"
 * channel exists. Each show method builds a notification for a given id and type: "bt" gives a
 * text-only layout, and any other type adds a picture fetched by loadBitmap. createContentIntent
 * or createViewIntent supplies what a tap launches. The show methods catch every Exception and
 * only print it, so a failed build leaves no notification and reports no error to the caller.
 */
package app.dordetec.listeners;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;

import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.ST_Activity;

public final class NotificationHelper extends ContextWrapper {
    public NotificationManager manager;
    public final Context context;

    /**
     * From API 26 notifications need a channel. This one has the id "default", which every builder
     * below uses, and high importance with lights, vibration and a badge. Creating a channel that
     * already exists does not fail, so constructing the helper again is harmless.
     */
    public NotificationHelper(Context base) {
        super(base);
        context = base;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "கோலங்கள்", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    /**
     * Returns the bundled kolangal drawable unless url is longer than five characters. In that
     * case it downloads and decodes the image on the calling thread, blocking that thread until
     * the read ends. An IOException, including a malformed URL, falls back to the bundled
     * drawable. A null url throws NullPointerException.
     */
    public final Bitmap loadBitmap(String url) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.kolangal);
        if (url.length() > 5) {
            try {
                URL imageUrl = new URL(url);
                InputStream in = (InputStream) imageUrl.getContent();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e1) {
                e1.printStackTrace();
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.kolangal);
            }
        }
        return bitmap;
    }

    /**
     * Posts a notification under id, so posting again with the same id replaces it. For type "bt"
     * it shows heading over an empty big-text body, and a tap opens ST_Activity. For any other
     * type it shows the picture at content, and a tap opens message as a URI through
     * createViewIntent.
     */
    public final void showBasicNotification(int id, String heading, String story, String content, String type, String message) {
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            boolean isBt = type.equals("bt");
            if (isBt) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSound(alarmSound);
                builder.setSmallIcon(R.drawable.app_white_icon);
                builder.setColor(Color.parseColor("#6460AA"));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.kolangal));
                builder.setAutoCancel(true);
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                PendingIntent contentIntent = createContentIntent(message, story, id, ST_Activity.class);
                builder.setContentIntent(contentIntent);
                builder.setContentTitle(heading);
                builder.setContentText("");
                // Notifications are grouped by heading, so the system can bundle those that share
                // one.
                builder.setGroup("" + (heading));
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.setBigContentTitle(heading);
                style.setSummaryText("கோலங்கள்");
                style.bigText("");
                builder.setStyle(style);
                android.app.Notification noti = builder.build();
                getNotificationManager().notify(id, noti);
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSound(alarmSound);
                builder.setSmallIcon(R.drawable.app_white_icon);
                builder.setColor(Color.parseColor("#6460AA"));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.kolangal));
                builder.setAutoCancel(true);
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                PendingIntent contentIntent = createViewIntent(message);
                builder.setContentIntent(contentIntent);
                builder.setContentTitle(heading);
                builder.setGroup("" + (heading));
                builder.setContentText("");
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.setBigContentTitle(heading);
                style.bigPicture(loadBitmap(content));
                builder.setStyle(style);
                android.app.Notification noti = builder.build();
                getNotificationManager().notify(id, noti);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showBasicNotification with four differences. The "bt" case uses a fixed title
     * string and shows message as the big text. The other case uses message as its title. Both
     * cases open ST_Activity on tap. It also prints the sound URI to standard output.
     */
    public final void showDebugNotification(int id, String heading, String story, String content, String type, String message) {
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            System.out.println("mUri : " + alarmSound);
            boolean isBt = type.equals("bt");
            if (isBt) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSound(alarmSound);
                builder.setSmallIcon(R.drawable.app_white_icon);
                builder.setColor(Color.parseColor("#6460AA"));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.kolangal));
                builder.setAutoCancel(true);
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                PendingIntent contentIntent = createContentIntent(message, story, id, ST_Activity.class);
                builder.setContentIntent(contentIntent);
                builder.setContentTitle("கோலங்கள்");
                builder.setContentText("");
                builder.setGroup("" + (heading));
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.setBigContentTitle("கோலங்கள்");
                style.setSummaryText("கோலங்கள்");
                style.bigText(message);
                builder.setStyle(style);
                android.app.Notification noti = builder.build();
                getNotificationManager().notify(id, noti);
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSound(alarmSound);
                builder.setSmallIcon(R.drawable.app_white_icon);
                builder.setColor(Color.parseColor("#6460AA"));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.kolangal));
                builder.setAutoCancel(true);
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                PendingIntent contentIntent = createContentIntent(message, story, id, ST_Activity.class);
                builder.setContentIntent(contentIntent);
                builder.setContentTitle(message);
                builder.setContentText("");
                builder.setGroup("" + (heading));
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.setBigContentTitle("கோலங்கள்");
                style.bigPicture(loadBitmap(content));
                builder.setStyle(style);
                android.app.Notification noti = builder.build();
                getNotificationManager().notify(id, noti);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification drawn from custom layouts. The collapsed view shows message beside the
     * bundled image; for any type other than "bt", an expanded view adds the picture at content. A
     * tap opens cls. beep matters only below API 26: 0 adds the default sound, and any other value
     * sets the default notification ringtone URI. From API 26 the sound follows the channel.
     */
    public final void showCustomNotification(int id, String heading, String story, String content, String type, String message, int beep, Class cls) {
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            int sdk = Build.VERSION.SDK_INT;
            // From API 26 the platform builder on the "default" channel is used. Older versions use
            // the compat builder.
            if (sdk >= Build.VERSION_CODES.O) {
                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                contentView.setImageViewResource(R.id.image, R.drawable.kolangal);
                contentView.setTextViewText(R.id.title, message);

                android.app.Notification.Builder builder1;
                if (type.equals("bt")) {
                    builder1 = new android.app.Notification.Builder(context, "default")
                            .setSmallIcon(R.drawable.app_white_icon)
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + (heading))
                            .setCustomContentView(contentView);

                } else {
                    RemoteViews contentView1 = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    contentView1.setImageViewResource(R.id.image, R.drawable.kolangal);
                    contentView1.setTextViewText(R.id.title, message);
                    contentView1.setImageViewBitmap(R.id.imgg, loadBitmap(content));
                    builder1 = new android.app.Notification.Builder(context, "default")
                            .setSmallIcon(R.drawable.app_white_icon)
                            .setGroup("" + (heading))
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(contentView)
                            .setCustomBigContentView(contentView1);
                }


                // From API 31 the decorated style places the custom views inside the standard
                // system header.
                if (sdk >= Build.VERSION_CODES.S) {
                    android.app.Notification.Style style = new android.app.Notification.DecoratedCustomViewStyle();
                    builder1.setStyle(style);
                }
                android.app.Notification notification = builder1.build();

                // Auto-cancel and the tap intent are set on the built Notification's fields rather
                // than on the builder. Both are in place before notify posts it.
                notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
                PendingIntent contentIntent1 = createContentIntent(message, story, id, cls);
                notification.contentIntent = contentIntent1;
                getNotificationManager().notify(id, notification);
            } else {
                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                contentView.setImageViewResource(R.id.image, R.drawable.kolangal);
                contentView.setTextViewText(R.id.title, message);

                NotificationCompat.Builder builder1;
                if (type.equals("bt")) {
                    builder1 = new NotificationCompat.Builder(context, "default");

                    builder1.setSmallIcon(R.drawable.app_white_icon);
                    builder1.setColor(Color.parseColor("#6460AA"));
                    builder1.setGroup("" + (heading));
                    builder1.setCustomContentView(contentView);
                } else {
                    RemoteViews contentView1 = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    contentView1.setImageViewResource(R.id.image, R.drawable.kolangal);
                    contentView1.setTextViewText(R.id.title, message);
                    contentView1.setImageViewBitmap(R.id.imgg, loadBitmap(content));

                    builder1 = new NotificationCompat.Builder(context, "default");
                    builder1.setSmallIcon(R.drawable.app_white_icon);
                    builder1.setColor(Color.parseColor("#6460AA"));
                    builder1.setGroup("" + (heading));
                    builder1.setCustomContentView(contentView);
                    builder1.setCustomBigContentView(contentView1);
                }
                if (sdk >= Build.VERSION_CODES.S) {
                    builder1.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                }
                android.app.Notification notification = builder1.build();
                if (beep == 0) {
                    notification.defaults |= android.app.Notification.DEFAULT_SOUND;
                } else {
                    notification.sound = alarmSound;
                }

                // The lights flag is used only below API 26; newer versions take lights from the
                // channel.
                notification.flags = notification.flags | android.app.Notification.FLAG_AUTO_CANCEL | android.app.Notification.FLAG_SHOW_LIGHTS;
                PendingIntent contentIntent1 = createContentIntent(message, story, id, cls);
                notification.contentIntent = contentIntent1;
                getNotificationManager().notify(id, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the NotificationManager once and caches it in manager. The constructor calls this
     * on API 26 and newer, so manager is already set there.
     */
    public final NotificationManager getNotificationManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Builds a PendingIntent that opens cl on top of the parent activities declared for it, so
     * Back leads through them. The first argument is stored under "title" and the second under
     * "message". The show methods pass message and then story, so "title" carries message and
     * "message" carries story. "idd" carries the notification id.
     */
    public final PendingIntent createContentIntent(String notificationTitle, String notificationMessage, int id, Class cl) {
        Intent intent = new Intent(context, cl);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", notificationMessage);
        intent.putExtra("title", notificationTitle);
        intent.putExtra("idd", id);
        intent.putExtra("Noti_add", 1);
        ArrayList<Intent> intentList = new ArrayList<>();

        ComponentName sourceActivity = new ComponentName(context, cl);
        int insertAt = intentList.size();
        Intent parent;
        try {
            // Walk up the declared parent activities to build the back stack
            parent = NavUtils.getParentActivityIntent(context, sourceActivity);
            while (parent != null) {
                // insertAt stays 0, so each parent goes in front of the ones already found. For cl
                // C with parent B, whose parent is A, the list grows to [B], then [A, B], and
                // after cl's own intent is added, [A, B, C].
                intentList.add(insertAt, parent);
                parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
        intentList.add(intent);


        // The request code is the current time cut to an int. Separate calls therefore get
        // different codes, and one notification's intent does not overwrite another's extras.
        int requestCode = (int) System.currentTimeMillis();
        // From API 31 a PendingIntent must declare whether it is mutable, and this one is mutable.
        // Older versions use FLAG_UPDATE_CURRENT, which refreshes the extras of an existing
        // matching intent.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_MUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;

        if (intentList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }

        Intent[] intents = intentList.toArray(new Intent[0]);

        // The first intent starts a new task and clears any existing one. After a tap, the task
        // holds only these activities above the home screen, with the last intent's activity on
        // top.
        intents[0] = new Intent(intents[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME
        );

        return PendingIntent.getActivities(context, requestCode, intents, flags, /* options= */ null);
    }

    /**
     * Wraps a single ACTION_VIEW intent for url, so a tap opens whichever app handles that URI. It
     * uses the same time-based request code to keep separate notifications' intents apart.
     */
    public final PendingIntent createViewIntent(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        ArrayList<Intent> intentList = new ArrayList<>();
        intentList.add(intent);
        int requestCode = (int) System.currentTimeMillis();
        // The intent is implicit, so from API 31 it must be immutable: no other app may fill it in.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;

        if (intentList.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot getPendingIntent");
        }

        Intent[] intents = intentList.toArray(new Intent[0]);

        // The copy gets the same new-task flags as in createContentIntent, because the
        // PendingIntent starts from outside any activity.
        intents[0] = new Intent(intents[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        return PendingIntent.getActivities(context, requestCode, intents, flags, /* options= */ null);
    }

}
