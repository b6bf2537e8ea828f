/*
 * Robolectric tests of the push-notification path against a local KolamServer: token registration
 * when the home screen starts, storing and showing pushes, the list's read, select and delete
 * actions, the message screen's share and back flow, and local broadcast delivery. Each test gets
 * its own temp directory and server, with kolangal.server pointing at it, and a noti_cal table in
 * myDB. The server writes token rows as property files under that directory. Main-looper work is
 * run by hand, and waitFor polls for results that other threads produce.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dordetec.listeners.LetterDrawable;
import kolam.KolamServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preference store the tests seed and assert on: token, isvalid, fcm_update, Noti_add and
     * noti_ins_ads all go through it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("", Context.MODE_PRIVATE);
    private HttpServer server;
    private File dir;

    @Before
    public void startServer() throws Exception {
        dir = Files.createTempDirectory("kolam").toFile();
        server = KolamServer.start(0, dir);
        System.setProperty("kolangal.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // myDB as the home screen leaves it
        SQLiteDatabase db = app.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // Tests that push before any home screen has run need the table to exist. IF NOT EXISTS
        // leaves it alone when the app has already created it.
        db.execSQL("CREATE TABLE IF NOT EXISTS noti_cal(id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
    }

    @After
    public void stopServer() {
        // Clearing the property keeps the next test from reaching this server once it has stopped.
        server.stop(0);
        System.clearProperty("kolangal.server");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round runs pending main-looper work, then sleeps 10 ms, so a condition gets about
        // 3000 × 10 ms = 30 s of real time. The final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The one token row the server keeps; the device id goes in the "email" field. */
    private Properties registered() throws Exception {
        // Each registration leaves one file under tokens, so exactly one file means the device was
        // stored once. A second row or none fails here.
        File[] rows = new File(dir, "tokens").listFiles();
        assertEquals(1, rows.length);
        Properties row = new Properties();
        try (FileReader in = new FileReader(rows[0])) {
            row.load(in);
        }
        // The "" + prefix turns whatever the device id returns into the string form the property
        // file holds.
        assertEquals("" + utils.ConnectionUtils.getAndroidId(app), row.getProperty("email"));
        return row;
    }

    private MessagingService push(String bm, String message, String type, String ntype) {
        Bundle data = new Bundle();
        data.putString("title", "கோலங்கள்");
        data.putString("bm", bm);
        data.putString("message", message);
        data.putString("type", type);
        data.putString("ntype", ntype);
        data.putString("url", "");
        // A fresh service per push, so nothing in service fields carries from one message to the
        // next. The caller gets it back in case it also needs onNewToken.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        return service;
    }

    private int isclose(int id) {
        try (Cursor c = app.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null).rawQuery("select isclose from noti_cal where id=?", new String[]{"" + id})) {
            // -1 means no row with that id, which the delete tests read as removed; 0 is unread
            // and 1 is read.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /** Job 1: a token handed to the service is registered by the home start; fcm_update then holds the version. */
    @Test
    public void homeStartRegistersTheStoredToken() throws Exception {
        // The token is only stored here; the registration itself happens when MainActivity starts
        // on the next line.
        Robolectric.buildService(MessagingService.class).create().get().onNewToken("token-1");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Both flags must reach 1: fcm_update alone also turns to 1 when registration fails, as
        // failedRegistrationIsRetried shows.
        waitFor(() -> prefs.getInt("fcm_update", 0) == 1 && prefs.getInt("isvalid", 0) == 1);
        Properties row = registered();
        assertEquals("token-1", row.getProperty("regid"));
        assertEquals("1", row.getProperty("vcode"));
    }

    /** A registered device on a newer version sends its current token to update.php (NetworkTask type 0). */
    @Test
    public void newerVersionUpdatesTheToken() throws Exception {
        // isvalid 1 with fcm_update 0 makes this look like a device registered under an earlier
        // version, so the home start takes the update path rather than a first registration.
        prefs.edit().putInt("isvalid", 1).putInt("fcm_update", 0).putString("token", "old").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> new File(dir, "tokens").list().length == 1 && prefs.getInt("fcm_update", 0) == 1);
        // The token row can appear before the follow-up main-thread message is posted; the short
        // real sleep lets it arrive before idle() runs it.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle(); // UiHandler mode 0's write (KindRunnable) runs without a fault
        String regid = registered().getProperty("regid");
        assertFalse(regid.isEmpty() || regid.equals("old"));
    }

    /** Registration the server doesn't answer leaves isvalid 0, so the next start tries again. */
    @Test
    public void failedRegistrationIsRetried() throws Exception {
        // With the server stopped before launch, the registration request cannot connect.
        server.stop(0);
        prefs.edit().putString("token", "token-2").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting on fcm_update alone is enough here because it reaches 1 even when the request
        // fails, while isvalid must stay 0.
        waitFor(() -> prefs.getInt("fcm_update", 0) == 1);
        assertEquals(0, prefs.getInt("isvalid", 0));
    }

    /** Job 2: a push is stored as an unread row and shown; its tap opens ST_Activity with the row's id. */
    @Test
    public void pushIsStoredAndNotified() {
        MessagingService service = push("புதிய கோலம்", "<p>இன்றைய கோலம்</p>", "bt", "basic");
        service.onNewToken("token-3");
        assertEquals("token-3", prefs.getString("token", ""));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each push posts a single notification, and each test starts with none, so index 0 is
        // this push.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("android.app.Notification$BigTextStyle", n.extras.getString(Notification.EXTRA_TEMPLATE));
        // getSavedIntents exposes the intent the PendingIntent wraps, so its extras can be read
        // without firing it.
        Intent open = shadowOf(n.contentIntent).getSavedIntents()[0];
        assertEquals(ST_Activity.class.getName(), open.getComponent().getClassName());
        int id = open.getIntExtra("idd", -1);
        // The idd extra is the new noti_cal row's id, and isclose 0 shows the row is stored as
        // unread.
        assertEquals(0, isclose(id));
        assertEquals("புதிய கோலம்", open.getStringExtra("title"));
        assertEquals("<p>இன்றைய கோலம்</p>", open.getStringExtra("message"));
        // Noti_add 1 marks an open that came from a notification; a list tap sends 0
        // (listTapMarksReadAndOpens).
        assertEquals(1, open.getIntExtra("Noti_add", 0));
    }

    /** A custom picture push uses both custom views, styled before build (S11). */
    @Test
    public void customPictureNotification() {
        // Type bi with ntype custom must set both the collapsed and the expanded custom layouts,
        // checked separately below.
        push("படம்", "msg", "bi", "custom");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(R.layout.notification_shown_st, n.contentView.getLayoutId());
        assertEquals(R.layout.notification_shown_bi, n.bigContentView.getLayoutId());
        assertEquals("android.app.Notification$DecoratedCustomViewStyle", n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(ST_Activity.class.getName(), shadowOf(n.contentIntent).getSavedIntents()[0].getComponent().getClassName());
    }

    /** A picture push opens its link through an immutable intent, as API 31+ requires of an implicit one. */
    @Test
    public void picturePushOpensItsLinkImmutably() {
        // For a bi push the bm field is a link, not a title: it becomes the content intent's data.
        push("https://kolam.example/page", "msg", "bi", "basic");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("android.app.Notification$BigPictureStyle", n.extras.getString(Notification.EXTRA_TEMPLATE));
        // The content intent here is implicit (no component, only data), and the test requires
        // that PendingIntent to be immutable.
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        assertEquals(Uri.parse("https://kolam.example/page"), shadowOf(n.contentIntent).getSavedIntents()[0].getData());
    }

    private Noti_Fragment openList() {
        Noti_Fragment list = Robolectric.buildActivity(Noti_Fragment.class).setup().get();
        // The list's rows load after the activity is set up, so posted work is run before the
        // first populate.
        shadowOf(Looper.getMainLooper()).idle();
        refresh(list);
        return list;
    }

    private static ListView refresh(Noti_Fragment list) {
        ListView view = list.findViewById(R.id.noti_list);
        // Robolectric's ListView creates no child views on its own; populateItems builds them so
        // getChildAt returns rows. Call it again after any change to see new state.
        shadowOf(view).populateItems();
        return view;
    }

    /** Job 3: newest first with the letter badge; a tap marks the row read and opens it; the home badge follows. */
    @Test
    public void listTapMarksReadAndOpens() {
        push("முதல்", "one", "bt", "basic");
        push("இரண்டாம்", "two", "bt", "basic");
        Noti_Fragment list = openList();
        ListView view = refresh(list);
        // The second push sits at index 0, so the list is ordered newest first.
        View row = view.getChildAt(0);
        assertEquals("இரண்டாம்", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.cunt)).getDrawable() instanceof LetterDrawable);
        assertEquals(Color.parseColor("#B2DFDB"), ((ColorDrawable) row.getBackground()).getColor());
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ST_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("two", open.getStringExtra("message"));
        assertEquals(0, open.getIntExtra("Noti_add", 1));
        // Tapping marks the row read (isclose 1) before the screen opens.
        assertEquals(1, isclose(open.getIntExtra("idd", 0)));
        assertEquals(Color.WHITE, ((ColorDrawable) refresh(list).getChildAt(0).getBackground()).getColor());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = home.findViewById(R.id.noti_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Two pushes with one tapped leave one unread row, hence a visible badge reading 1.
        assertEquals("1", badge.getText().toString());
    }

    /** A long press selects only the pressed row, even after an earlier one (S9, S10); delete removes just it. */
    @Test
    public void longPressSelectsOneRowAndDeletesIt() {
        push("a", "a", "bt", "basic");
        push("b", "b", "bt", "basic");
        push("c", "c", "bt", "basic");
        Noti_Fragment list = openList();
        // Rows 0 and 2 are long-pressed in turn; only the last press may remain selected.
        assertTrue(refresh(list).getChildAt(0).performLongClick());
        assertTrue(refresh(list).getChildAt(2).performLongClick());
        ListView view = refresh(list);
        assertEquals(View.VISIBLE, view.getChildAt(0).findViewById(R.id.checkk).getVisibility());
        // checked is indexed by list position: after the second long press, row 0 is cleared and
        // row 2 is set, even though row 0 still shows its checkbox.
        assertFalse(list.checked[0]);
        assertTrue(list.checked[2]);
        assertTrue(list.menu.findItem(R.id.action_delete).isVisible());
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbut).performClick();
        assertEquals(2, list.items.size());
        // Ids are 1, 2, 3 in push order and the list is newest first, so position 2 is id 1. That
        // row is gone (-1) and id 3 is untouched (0).
        assertEquals(-1, isclose(1));
        assertEquals(0, isclose(3));
        assertFalse(list.menu.findItem(R.id.action_delete).isVisible());
    }

    /** Select all empties the table; with none selected, delete only asks for a selection. */
    @Test
    public void selectAllAndNone() {
        push("a", "a", "bt", "basic");
        push("b", "b", "bt", "basic");
        Noti_Fragment list = openList();
        refresh(list).getChildAt(1).performLongClick();
        // action_no clears the selection that the long press on row 1 just made.
        shadowOf(list).clickMenuItem(R.id.action_no);
        assertFalse(list.checked[1]);
        shadowOf(list).clickMenuItem(R.id.action_delete);
        // With nothing selected, delete shows the noti_select toast and opens no confirm dialog.
        assertEquals(list.getString(R.string.noti_select), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // action_all selects every row, so the following delete removes both.
        shadowOf(list).clickMenuItem(R.id.action_all);
        assertTrue(list.checked[0] && list.checked[1]);
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbut).performClick();
        assertEquals(0, list.items.size());
    }

    private void addShareTarget() {
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.chat";
        target.activityInfo.name = "com.example.chat.Share";
        target.activityInfo.applicationInfo = app.getApplicationInfo();
        // Registers one ACTION_SEND text/plain handler, so the share dialog has exactly one target
        // at position 0.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
    }

    private Intent shareFirst(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.share_btn).performClick();
        // The dialog opens through posted work, so the test polls until its share_list view
        // exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_list) != null);
        ListView targets = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        shadowOf(targets).populateItems();
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The sent intent is explicit, naming the component of the chosen target.
        assertEquals("com.example.chat.Share", sent.getComponent().getClassName());
        return sent;
    }

    /** Job 4: from a notification, a page is shown and its text shared; back goes through the exit ad to home. */
    @Test
    public void messageScreenSharesPageAndReturnsHome() throws Exception {
        push("பக்கம்", "page", "bt", "basic");
        addShareTarget();
        // The share text is built from the page this address loads through serverUrl, the local
        // server's copy, so its body can be checked below.
        String page = "https://www.app-developer.example/privacy.php?data=brinoria.tamil.dordetec.rangoli.designs";
        Intent intent = new Intent(app, ST_Activity.class).putExtra("title", "பக்கம்").putExtra("message", page)
                .putExtra("idd", 1).putExtra("Noti_add", 1);
        ST_Activity screen = Robolectric.buildActivity(ST_Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("Noti_add", 0));
        assertEquals(1, isclose(1));
        // The web view loads serverUrl(page), not the raw address, so the page comes from the
        // local server.
        assertEquals(utils.ConnectionUtils.serverUrl(page), shadowOf(screen.webView).getLastLoadedUrl());
        String text = shareFirst(screen).getStringExtra(Intent.EXTRA_TEXT);
        // The share text is the title, a blank line, then the page text; the assert message prints
        // the actual text on failure.
        assertTrue(text, text.startsWith("பக்கம்\n\n") && text.contains("This server keeps what the app sends"));
        assertTrue(text.endsWith("brinoria.tamil.dordetec.rangoli.designs"));
        screen.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Yes in the exit dialog starts MainActivity and finishes this screen, since it was opened
        // from a notification.
        exit.findViewById(R.id.yesbut).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(0, prefs.getInt("Noti_add", 1));
    }

    /** An HTML message is shared as its text; from the list (Noti_add 0) back only closes the screen. */
    @Test
    public void htmlMessageSharesTextAndBackStaysInApp() throws Exception {
        addShareTarget();
        // noti_ins_ads is set to 1 so back takes the path with this flag set.
        prefs.edit().putInt("noti_ins_ads", 1).commit();
        Intent intent = new Intent(app, ST_Activity.class).putExtra("title", "T").putExtra("message", "<p>Hello <b>kolam</b></p>")
                .putExtra("idd", 5).putExtra("Noti_add", 0);
        ST_Activity screen = Robolectric.buildActivity(ST_Activity.class, intent).setup().get();
        // HTML tags are stripped from the message, so the text is the title, a blank line and
        // "Hello kolam".
        assertEquals("T\n\nHello kolam", shareFirst(screen).getStringExtra(Intent.EXTRA_TEXT));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // With Noti_add 0, back only finishes the screen and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Two registrations share one receiver, and one is flagged unregistered. Handling message 1
     * must deliver the queued intent once, to the live registration only, and leave the pending
     * queue empty.
     */
    @Test
    public void queuedLocalBroadcastReachesTheLiveReceivers() {
        java.util.List<String> got = new java.util.ArrayList<>();
        app.menu.MenuReceiver receiver = new app.menu.MenuReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        };
        app.broadcast.ReceiverRegistration live = new app.broadcast.ReceiverRegistration(receiver, null);
        app.broadcast.ReceiverRegistration dead = new app.broadcast.ReceiverRegistration(receiver, null);
        dead.unregistered = true;
        app.broadcast.LocalBroadcastManager manager = new app.broadcast.LocalBroadcastManager(app);
        manager.pendingBroadcasts.add(new records.Logger2(new Intent("registrationComplete"),
                new java.util.ArrayList<>(java.util.List.of(live, dead))));
        new app.menu.MessageHandler(manager, Looper.getMainLooper(), 1).handleMessage(android.os.Message.obtain(null, 1));
        // Exactly one action in the list shows the unregistered registration was skipped, even
        // though it holds the same receiver.
        assertEquals(java.util.List.of("registrationComplete"), got);
        assertTrue(manager.pendingBroadcasts.isEmpty());
    }
}
