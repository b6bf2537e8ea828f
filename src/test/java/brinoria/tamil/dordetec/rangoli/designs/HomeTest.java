/*
 * Tests the launcher splash and the home screen: its tiles, drawer, menu, notification badge,
 * feedback form, exit path and update check, all under Robolectric with the main looper driven by
 * hand. The static helpers set up shared state: prefs() is the preference store the screens read,
 * offline() clears the active network, and home() seeds the first-run keys, builds MainActivity
 * and takes the start made by the permission request, so a test's next started activity is its
 * own. Work that ends on other threads, such as the database copy, the update query and the
 * feedback upload, is awaited by polling every 10 ms for up to 3000 rounds while idling the
 * looper. Some state outlives one activity, such as ConnectionUtils.progressDialog and
 * MainActivity.m_db, and tests reset or write it directly.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dordetec.listeners.MainSuccessListener;
import utils.ConnectionUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final String PKG = "brinoria.tamil.dordetec.rangoli.designs";
    static final String CHECK_NET = "உங்கள் இணையச் சேவையை சரிபார்க்கவும்";

    static Context app() {
        // Robolectric gives each test a fresh application, so preferences written in one test do
        // not reach the next.
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("", Context.MODE_PRIVATE);
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock, unlike idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void offline() {
        // With no active network info, the app's online checks fail for screens built or clicked
        // after this call.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The home screen after the first run's work (terms accepted, database moved). */
    static ActivityController<MainActivity> home() {
        // privacy 1 skips the terms dialog and DB_MOVE1 1 skips the bundled database copy, the two
        // first-run steps that other tests cover on their own.
        prefs().edit().putInt("privacy", 1).putInt("DB_MOVE1", 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        next(controller.get()); // the notification permission request
        return controller;
    }

    /** Pumps frames until the drawer's slide has settled. */
    static void settle(DrawerLayout drawer) {
        // 120 frames of 16 ms, about 1.9 s, with computeScroll called by hand so the drawer keeps
        // sliding although nothing is drawn.
        for (int frame = 0; frame < 120; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    static Intent next(android.app.Activity activity) {
        // Takes one started intent off the shadow's record, or null when none is left; each call
        // consumes one, which is why tests drain starts they do not check.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarts(android.app.Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        // The message names the expected screen, so a missing start reads differently from a wrong
        // one; the class is compared by full name.
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launcherShowsSplashThenHome() {
        // The package's launch intent resolves to the splash, which starts nothing until
        // SPLASH_DELAY passes on the looper clock; then home starts and the splash finishes.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(PKG);
        assertEquals(Splash_screen.class.getName(), launch.getComponent().getClassName());
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class, launch).setup().get();
        assertEquals("கோலங்கள்", ((TextView) splash.findViewById(R.id.splashtxt)).getText().toString());
        assertNull(next(splash));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash_screen.SPLASH_DELAY));
        assertStarts(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsToolbarTilesVersionAndKeepsScreenMetrics() {
        MainActivity home = home().get();
        assertEquals("கோலங்கள்", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());
        // Every one of the eleven tiles must have a click listener.
        int[] tiles = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8,
                R.id.btn11, R.id.btn12, R.id.btn13};
        for (int tile : tiles) {
            assertTrue(home.findViewById(tile).hasOnClickListeners());
        }
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // The drawer header shows the versionName and versionCode of the test build.
        assertEquals("1.0", ((TextView) header.findViewById(R.id.versionName)).getText().toString());
        assertEquals("1", ((TextView) header.findViewById(R.id.versionCode)).getText().toString());
        // widthPixels is stored as the display width in text; smallestWidth and review_time only
        // need to be non-empty.
        assertEquals("" + home.getResources().getDisplayMetrics().widthPixels, prefs().getString("widthPixels", ""));
        assertFalse(prefs().getString("smallestWidth", "").isEmpty());
        assertFalse(prefs().getString("review_time", "").isEmpty());
    }

    @Test
    public void adsShowBannerAndLoadExitInterstitialOnlyWhenOnline() {
        MainActivity home = home().get();
        LinearLayout banner = home.findViewById(R.id.ads_lay);
        // Online, the banner holder's first child is a MaxAdView and the exit interstitial is
        // ready once home is set up.
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        assertTrue(home.interstitialAd.isReady());

        // Built offline, the home screen hides the ad area, leaves it empty and creates no
        // interstitial.
        offline();
        MainActivity offline = home().get();
        assertEquals(View.GONE, offline.findViewById(R.id.ads_layview).getVisibility());
        assertEquals(0, ((LinearLayout) offline.findViewById(R.id.ads_lay)).getChildCount());
        assertNull(offline.interstitialAd);
    }

    @Test
    public void firstRunCopiesBundledDatabaseBehindLoadingDialogOnce() throws Exception {
        // Only privacy is set, so DB_MOVE1 is missing and the bundled database copy runs behind
        // the loading dialog.
        prefs().edit().putInt("privacy", 1).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog loading = ConnectionUtils.progressDialog;
        assertTrue(ShadowDialog.getShownDialogs().contains(loading));
        // Polls up to 3000 times at 10 ms, about 30 s, idling the looper each round so what the
        // copy posts back can run and set DB_MOVE1.
        for (int i = 0; i < 3000 && prefs().getInt("DB_MOVE1", 0) == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(1, prefs().getInt("DB_MOVE1", 0));
        assertFalse(loading.isShowing());
        File db = app().getDatabasePath("kolangalnewup.db");
        // No file exists at the database path with the name appended again; the copy sits at
        // getDatabasePath itself, and its sqlite_master lists the dordetec table.
        assertFalse(new File(db.getPath() + "kolangalnewup.db").exists());
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = copy.rawQuery("select name from sqlite_master where name='dordetec'", null)) {
            assertEquals(1, c.getCount());
        }

        // Clearing the static dialog and launching again shows the copy runs once: with DB_MOVE1
        // now 1, no loading dialog is created.
        ConnectionUtils.progressDialog = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ConnectionUtils.progressDialog);
    }

    /** The move is recorded, and the loading dialog closed, while the home screen lists items too. */
    @Test
    public void databaseMoveIsRecordedWithItemsListed() throws Exception {
        prefs().edit().putInt("privacy", 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // items is filled through the controller before setup, so onCreate already sees one entry.
        controller.get().items.add("kolam");
        controller.setup();
        Dialog loading = ConnectionUtils.progressDialog;
        // Waits on the dialog itself here rather than on the preference, then checks that both
        // changed.
        for (int i = 0; i < 3000 && loading.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(loading.isShowing());
        assertEquals(1, prefs().getInt("DB_MOVE1", 0));
    }

    @Test
    public void termsDialogOnFirstRunReadsPolicyPageAndAgreeStoresChoice() {
        // DB_MOVE1 is set but privacy is not, so launch shows the terms dialog with its title.
        prefs().edit().putInt("DB_MOVE1", 1).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(home.privacyDialog.isShowing());
        assertEquals("Privacy & Terms", home.privacyTitle.getText().toString());

        // Read opens the policy dialog, whose WebView loads the policy page; the WebViewClient
        // callbacks are then called by hand because no page really loads.
        home.privacyRead.performClick();
        WebView page = home.policyDialog.findViewById(R.id.webb);
        assertTrue(home.policyDialog.isShowing());
        assertEquals("https://www.app-developer.example/privacy.php", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, "https://www.app-developer.example/privacy.php", null);
        // Page start shows the shared progress dialog and page finish hides it.
        assertTrue(ConnectionUtils.progressDialog.isShowing());
        client.onPageFinished(page, "https://www.app-developer.example/privacy.php");
        assertFalse(ConnectionUtils.progressDialog.isShowing());
        // Other links leave the WebView: the method returns true to cancel the load, and an
        // ACTION_VIEW intent for the link is started.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://example.org/terms"));
        Intent link = next(home);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.org/terms"), link.getData());

        // Agree closes the dialog, stores privacy 1 and asks for POST_NOTIFICATIONS; with the key
        // stored, the next launch creates no terms dialog.
        home.privacyAgree.performClick();
        assertFalse(home.privacyDialog.isShowing());
        assertEquals(1, prefs().getInt("privacy", 0));
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.privacyDialog);
    }

    @Test
    public void tilesStoreTitleAndCategoryThenOpenTheirScreen() {
        MainActivity home = home().get();
        // Each row gives the tile id, the screen it starts, the title stored as tooltitle and the
        // cat_id it stores, or null where it stores none.
        Object[][] tiles = {
                {R.id.btn1, dordetec_sirappucat.class, "கோலத்தின் சிறப்புகள்", null},
                {R.id.btn2, Grid_view.class, "புள்ளிக் கோலங்கள்", 1},
                {R.id.btn3, Grid_view.class, "கம்பிக் கோலங்கள்", 3},
                {R.id.btn4, Grid_view.class, "ரங்கோலி கோலங்கள்", 2},
                {R.id.btn5, Grid_view.class, "சேமித்த கோலங்கள்", 0},
                {R.id.btn6, PaintActivity.class, "பயிற்சி", null},
                {R.id.btn7, Grid_view.class, "பிடித்தமானவைகள்", 5},
                {R.id.btn8, FastivalKolangalActivity.class, "விழாகால கோலங்கள்", null},
                {R.id.btn11, Grid_view.class, "பிரபலமான கோலங்கள்", 10},
                {R.id.btn12, UserActivity.class, "உங்கள்/பயனாளர் கோலங்கள்", 11},
                {R.id.btn13, Grid_view.class, "புகைப்பட கோலங்கள்", 9},
        };
        for (Object[] tile : tiles) {
            // cat_id is reset to -1 before each tap, so a tile that writes none reads -1 rather
            // than the previous tile's value.
            prefs().edit().putInt("cat_id", -1).commit();
            home.findViewById((Integer) tile[0]).performClick();
            assertStarts(home, (Class<?>) tile[1]);
            assertEquals(tile[2], prefs().getString("tooltitle", ""));
            assertEquals(tile[3] == null ? -1 : (int) (Integer) tile[3], prefs().getInt("cat_id", 0));
        }

        // Offline, btn11 and btn12 start nothing and show the check-network toast.
        offline();
        home.findViewById(R.id.btn11).performClick();
        home.findViewById(R.id.btn12).performClick();
        assertNull(next(home));
        assertEquals(CHECK_NET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensAsTiltedCardAndBackClosesIt() {
        MainActivity home = home().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The toolbar's grandparent is the CardView holding the content, which moves as the drawer
        // slides.
        View card = (View) home.findViewById(R.id.toolbar).getParent().getParent();
        assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon());

        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Fully open, the card is scaled to 0.75, turned -25 degrees about the y axis and rounded
        // to radius 30.
        assertEquals(0.75f, card.getScaleY(), 0.01f);
        assertEquals(-25f, card.getRotationY(), 0.5f);
        assertEquals(30f, ((androidx.cardview.widget.CardView) card).getRadius(), 0.5f);

        // Back with the drawer open closes it without adding to the exit count, which stays 0;
        // once settled the card is back at scale 1.
        home.onBackPressed();
        assertEquals(0, home.count);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(1f, card.getScaleY(), 0.01f);
    }

    @Test
    public void drawerItemsRunTheirJobsAndCloseTheDrawer() {
        MainActivity home = home().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);

        // Opened without animation so the first item acts at once; the item closes the drawer with
        // a slide, so settle runs before the check.
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.action_saved, 0);
        assertStarts(home, Grid_view.class);
        assertEquals(0, prefs().getInt("cat_id", -1));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        nav.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertStarts(home, Grid_view.class);
        assertEquals("பிடித்தமானவைகள்", prefs().getString("tooltitle", ""));
        assertEquals(5, prefs().getInt("cat_id", -1));

        // Notifications open Noti_Fragment; share starts a chooser whose wrapped SEND intent
        // carries text with the store link.
        nav.getMenu().performIdentifierAction(R.id.action_notif, 0);
        assertStarts(home, Noti_Fragment.class);

        nav.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = next(home);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://apps.example/dordetec"));

        // Feedback opens the dialog with the feedbacktxt field, and privacy policy reopens
        // policyDialog.
        nav.getMenu().performIdentifierAction(R.id.action_feedback, 0);
        assertNotNull(latestDialog().findViewById(R.id.feedbacktxt));

        nav.getMenu().performIdentifierAction(R.id.action_policy, 0);
        assertTrue(home.policyDialog.isShowing());

        // Rate us: the market app first; without one, the store's web page for this package.
        nav.getMenu().performIdentifierAction(R.id.action_rateus, 0);
        assertEquals("market://details?id=" + PKG, next(home).getDataString());
        String web = "https://play.google.com/store/apps/details?id=" + PKG;
        // A browser is resolved only for the web intent, and checkActivities(true) makes starts
        // with no resolving activity throw, so the market intent fails and the web page is started
        // instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        nav.getMenu().performIdentifierAction(R.id.action_rateus, 0);
        assertEquals(web, next(home).getDataString());
    }

    @Test
    public void optionsMenuAndBadgeOpenNotificationList() {
        MainActivity home = home().get();
        // The options item and the count badge both open Noti_Fragment.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_settings));
        assertStarts(home, Noti_Fragment.class);
        home.notiCount.performClick();
        assertStarts(home, Noti_Fragment.class);
    }

    @Test
    public void badgeIsHiddenAtZeroShowsOneToNineThenNinePlus() {
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        // No unread rows at first, so the badge is hidden.
        assertEquals(View.GONE, home.notiCount.getVisibility());
        int[] counts = {3, 9, 12};
        String[] shown = {"3", "9", "9+"};
        int rows = 0;
        for (int i = 0; i < counts.length; i++) {
            // rows is not reset between rounds, so unread rows build up to 3, then 9, then 12,
            // written straight into MainActivity.m_db.
            for (; rows < counts[i]; rows++) {
                ContentValues row = new ContentValues();
                row.put("title", "t" + rows);
                row.put("isclose", 0);
                MainActivity.m_db.insert("noti_cal", null, row);
            }
            // Each round also adds a row with isclose 1, which must not be counted.
            ContentValues read = new ContentValues();
            read.put("isclose", 1);
            MainActivity.m_db.insert("noti_cal", null, read);
            // pause then resume makes the screen count again; 12 unread shows as "9+", in red.
            controller.pause().resume();
            assertEquals(View.VISIBLE, home.notiCount.getVisibility());
            assertEquals(shown[i], home.notiCount.getText().toString());
            assertEquals(Color.RED, home.notiCount.getCurrentTextColor());
        }
    }

    @Test
    public void feedbackIsRefusedWhenEmptyOrOfflineAndOtherwiseStoredByTheServer() throws Exception {
        // A local server on a free port (0) stores posts under a temp folder, and the
        // kolangal.server property points the app at it; finally clears the property and stops the
        // server even when a check fails.
        File dir = Files.createTempDirectory("kolam").toFile();
        com.sun.net.httpserver.HttpServer server = kolam.KolamServer.start(0, dir);
        System.setProperty("kolangal.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            MainActivity home = home().get();
            ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_feedback, 0);
            Dialog dialog = latestDialog();
            View submit = dialog.findViewById(R.id.submit);

            ((EditText) dialog.findViewById(R.id.feedbacktxt)).setText("   ");
            // Feedback of only spaces is refused with a toast.
            submit.performClick();
            assertEquals("உங்கள் கருத்துக்களை உள்ளிடவும்", ShadowToast.getTextOfLatestToast());

            ((EditText) dialog.findViewById(R.id.feedbacktxt)).setText("அழகான கோலங்கள் & more");
            ((EditText) dialog.findViewById(R.id.mailid)).setText("a@b.example");
            // The live network info is kept so it can be restored after the offline attempt, which
            // toasts and leaves the dialog open.
            ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo online = cm.getActiveNetworkInfo();
            offline();
            submit.performClick();
            assertEquals(CHECK_NET, ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());

            shadowOf(cm).setActiveNetworkInfo(online);
            // Online, submit toasts and closes the dialog at once; the server then writes the post
            // as feedback/1.properties.
            submit.performClick();
            assertEquals("கருத்துக்கள் அனுப்பப்பட்டது, நன்றி", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            File stored = new File(dir, "feedback/1.properties");
            Properties row = new Properties();
            // The file could exist before it holds every key, so it is reread until model is
            // present, for about 30 s at most; it is read as UTF-8 so the Tamil text compares
            // exactly.
            for (int i = 0; i < 3000 && row.getProperty("model") == null; i++) {
                Thread.sleep(10);
                if (stored.exists()) {
                    try (InputStreamReader in = new InputStreamReader(new FileInputStream(stored), "UTF-8")) {
                        row.load(in);
                    }
                }
            }
            assertEquals("அழகான கோலங்கள் & more", row.getProperty("feedback"));
            assertEquals("a@b.example", row.getProperty("email"));
            assertEquals("Kolangal", row.getProperty("type"));
            // Idles the looper so callbacks posted back by the upload run before the server stops.
            idle();
        } finally {
            System.clearProperty("kolangal.server");
            server.stop(0);
        }
    }

    @Test
    public void exitToastsThenAsksOnceThenConfirmsReadyAdThenSplashFinishes() {
        MainActivity home = home().get();
        // The first back only shows the press-again toast.
        home.onBackPressed();
        assertEquals("வெளியேறுவதற்கு மீண்டும் ஒரு முறை அழுத்தவும்", ShadowToast.getTextOfLatestToast());
        // A screen opened from home starts the count again: back once more only toasts.
        home.findViewById(R.id.btn2).performClick();
        next(home);
        // After the tap, back gives a second toast and still no exit dialog.
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(home.exitDialog);

        // The next back in a row shows the exit dialog and stores Final "no".
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        assertEquals("no", prefs().getString("Final", ""));
        // Yes closes it and shows the rate dialog; rating stores Final "ok1" and opens the market
        // page.
        home.exitDialog.findViewById(R.id.yes).performClick();
        assertFalse(home.exitDialog.isShowing());
        Dialog rate = latestDialog();
        rate.findViewById(R.id.btnrates).performClick();
        assertEquals("ok1", prefs().getString("Final", ""));
        assertEquals("market://details?id=" + PKG, next(home).getDataString());

        // With Final at "ok1" and the ad ready, back asks an exit question; yes shows exitDialog
        // again with splashtxt hidden, and the activity finishes only after 1200 ms of looper
        // time.
        home.onBackPressed();
        Dialog confirm = latestDialog();
        assertEquals("இந்த செயலிலிருந்து வெளியேற வேண்டுமா?", ((TextView) confirm.findViewById(R.id.content_txt)).getText().toString());
        confirm.findViewById(R.id.yesbut).performClick();
        assertTrue(home.exitDialog.isShowing());
        assertEquals(View.GONE, home.exitDialog.findViewById(R.id.splashtxt).getVisibility());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstExitNoOpensFeedbackAndWithoutAdTheSplashFinishes() {
        // offline() comes before home() so the screen is built with no interstitial.
        offline();
        MainActivity home = home().get();
        home.onBackPressed();
        home.onBackPressed();
        // No on the first exit dialog also stores "ok1" but opens the feedback dialog instead of
        // the rate one.
        home.exitDialog.findViewById(R.id.no).performClick();
        assertEquals("ok1", prefs().getString("Final", ""));
        assertFalse(home.exitDialog.isShowing());
        assertNotNull(latestDialog().findViewById(R.id.feedbacktxt));

        // With "ok1" and no ad, back goes straight to exitDialog with no question and finishes
        // after 1200 ms.
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateCheckAsksPlayWhichFailsHereAndAnAvailableUpdateStartsTheImmediateFlow() throws Exception {
        MainActivity home = home().get();
        // The real update manager's query fails under Robolectric, so after polling its task is
        // complete but not successful and nothing is started.
        Task<AppUpdateInfo> info = home.appUpdateManager.getAppUpdateInfo();
        for (int i = 0; i < 3000 && !info.isComplete(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(info.isComplete());
        assertFalse(info.isSuccessful());
        assertNull(next(home));

        // FakeAppUpdateManager reports an immediate update to version 2; after idling, the success
        // listener built with home and 2 has started the immediate flow.
        FakeAppUpdateManager play = new FakeAppUpdateManager(home);
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        home.appUpdateManager = play;
        play.getAppUpdateInfo().addOnSuccessListener(new MainSuccessListener(home, 2));
        idle();
        assertTrue(play.isImmediateFlowVisible());
    }
}
