/*
 * Main home screen of the app. onCreate creates the local SQLite tables, builds a grid of button
 * layouts that pass coded click listeners back to this activity, and sets up the navigation
 * drawer's sliding look. It also shows either a one-time privacy dialog or the
 * notification-permission request, starts ads only when a network is available, refreshes the
 * messaging token and checks for updates. The static m_db and prefs are assigned in onCreate and
 * read later by onResume and onBackPressed, so onCreate must run before either of those. onResume
 * and onPause register and unregister the broadcast receiver as a pair, and onResume refreshes the
 * unread-notification badge.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.DeferredAction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import appbar.RegistrationReceiver;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.Executor;

import app.graph.AdHelper;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.BundleRpcClient;

import utils.ConnectionUtils;

import app.dordetec.listeners.SubmitClickListener;
import app.dordetec.listeners.DrawerSlideHelper;
import app.dordetec.listeners.DrawerChildState;
import app.dordetec.listeners.UiHandler;
import app.dordetec.listeners.DordetecDatabaseHelper;
import app.dordetec.listeners.MainClickListener;
import app.dordetec.listeners.MainSuccessListener;
import app.dordetec.listeners.MainActivityRunnable;
import app.dordetec.listeners.DialogClickListener2;
import app.dordetec.listeners.SdkInitListener2;
import app.dordetec.listeners.PageViewClient;
import app.dordetec.listeners.ConsumingLongClickListener;

import app.menu.DispatchAdapter;

import androidx.drawerlayout.widget.DrawerLayout;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so every instance shares it. Each onCreate reassigns it with openOrCreateDatabase,
     * and onResume queries it for the badge count.
     */
    public static SQLiteDatabase m_db;
    public final String playStoreUrl = "https://play.google.com/store/apps/details";
    public RegistrationReceiver notificationReceiver;
    public LinearLayout btn1Layout;
    public LinearLayout btn2Layout;
    public LinearLayout btn3Layout;
    public LinearLayout btn4Layout;
    public LinearLayout btn5Layout;
    public LinearLayout btn6Layout;
    public LinearLayout btn7Layout;
    public LinearLayout btn8Layout;
    public LinearLayout btn11Layout;
    public LinearLayout btn12Layout;
    public LinearLayout btn13Layout;
    public Advance3DDrawerLayout drawerLayout;
    public AppUpdateManager appUpdateManager;
    public LinearLayout adsLayout;
    public RelativeLayout adsContainer;
    public TextView notiCount;
    public Dialog exitDialog;
    /**
     * Back-press state: 0 until the first back press while the drawer is closed, then 1. Nothing
     * in this class sets it back to 0, so every later press takes one of the exit paths.
     */
    public int count = 0;
    /**
     * Static key-value helper, replaced on each onCreate. This class reads and writes its entries
     * "privacy", "DB_MOVE<version>", "Final", "token", "isvalid", "fcm_update", "review_time" and
     * the display metrics.
     */
    public static AdHelper prefs;
    public MaxInterstitialAd interstitialAd;
    public Dialog policyDialog;
    public Dialog privacyDialog;
    public TextView privacyTitle;
    public TextView privacyRead;
    public TextView privacyAgree;
    public MaxAdView bannerAd;
    public final ArrayList items = new ArrayList<>();

    /**
     * Opens the policy page in a full-screen translucent dialog holding a WebView. The address
     * goes through ConnectionUtils.serverUrl first, long presses go to ConsumingLongClickListener,
     * and page events go to PageViewClient, which is created with code 0.
     */
    public final void showPrivacyPolicy() {
        policyDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        policyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        policyDialog.setContentView(R.layout.activity_main_policy);

        WebView mwebview = policyDialog.findViewById(R.id.webb);

        mwebview.loadUrl(ConnectionUtils.serverUrl("https://www.app-developer.example/privacy.php"));
        mwebview.setOnLongClickListener(new ConsumingLongClickListener());
        mwebview.setWebViewClient(new PageViewClient(MainActivity.this, 0));


        policyDialog.show();
    }

    /**
     * Shows the splash layout as a full-screen dialog that cannot be cancelled, with the exit
     * background and the splash text hidden. The result goes into the shared exitDialog field,
     * which onBackPressed also reuses and onDestroy dismisses.
     */
    public final void showExitSplash() {
        exitDialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        exitDialog.setContentView(R.layout.activity_splash_screen);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        RelativeLayout layout = exitDialog.findViewById(R.id.main_screen);
        layout.setBackgroundResource(R.drawable.dordetec_exit);
        TextView textView = exitDialog.findViewById(R.id.splashtxt);
        textView.setVisibility(View.GONE);
        // Queues DeferredAction with code 27 to run 1200 ms later on the calling thread's looper.
        // It is queued before the show attempt, so it runs even when the activity is finishing and
        // the dialog is never shown.
        new Handler(Looper.myLooper()).postDelayed(new DeferredAction(this, 27), 1200);
        // Any exception thrown by show or dismiss is swallowed, so this method never fails because
        // of the dialog window.
        try {
            if (!isFinishing()) {
                exitDialog.show();
            } else {
                exitDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the feedback dialog over a transparent window background. The submit button's
     * listener receives both text fields, the button itself and the dialog, so the listener owns
     * what happens on submit.
     */
    public final void showFeedbackDialog() {


        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.feedback);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // ADJUST_NOTHING stops the dialog window from resizing or panning when the soft keyboard
        // opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);


        // get the Refferences of views
        Button btn_Submit = dialog.findViewById(R.id.submit);


        final EditText editTextEmail = dialog.findViewById(R.id.mailid);
        final EditText editTextMessage = dialog.findViewById(R.id.feedbacktxt);
        TextView txvPrivecy = dialog.findViewById(R.id.privecytxt);
        // OR-ing the underline flag into the current paint flags keeps the flags already set, so
        // the text is underlined without losing anything else.
        txvPrivecy.setPaintFlags(txvPrivecy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txvPrivecy.setOnClickListener(new MainClickListener(this, 16));

        btn_Submit.setOnClickListener(new SubmitClickListener(this, editTextMessage, editTextEmail, btn_Submit, dialog));

        dialog.show();


    }

    public final void openNotifications() {
        Intent intent = new Intent(MainActivity.this, Noti_Fragment.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Drawer items; their handling is DispatchAdapter's menu callback, with this activity as target.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return new DispatchAdapter(this, 1).onMenuItemSelected(null, item);
    }

    /**
     * Appends the package as the id query parameter. For example, passing playStoreUrl gives that
     * address followed by "?id=" and getPackageName(). NO_HISTORY keeps the opened screen off the
     * back stack, and MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
     */
    public final Intent buildStoreIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    /**
     * Only the message is URL-encoded as UTF-8. If any put throws, the later fields are skipped,
     * but the object is still posted.
     */
    public final void sendFeedback(String feedbackText, String mailId) {
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        PackageInfo packageInfo;
        try {
            // The version code sent below comes from this lookup of the app's own package.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("type", "Kolangal");
            params.put("feedback", "" + URLEncoder.encode(feedbackText, "UTF-8"));
            // String concatenation turns a null mailId into the text "null" rather than failing.
            params.put("email", "" + mailId);
            params.put("vcode", "" + packageInfo.versionCode);
            params.put("model", "" + ConnectionUtils.getDeviceModel());
        } catch (JSONException e2) {
            e2.printStackTrace();
        } catch (UnsupportedEncodingException e3) {
            e3.printStackTrace();
        }
        // Posting happens after the try blocks, so whatever fields were added before any exception
        // are still sent.
        BundleRpcClient.postForm("https://www.app-developer.example/apps/appfeedback.php", params);
    }

    @Override
    public final void onBackPressed() {
        // The drawer is looked up again by id rather than through the drawerLayout field. If the
        // nav_view child is missing, the drawer counts as closed.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        View drawerView = drawerLayout.findViewById(R.id.nav_view); // the START drawer
        boolean drawerOpen = false;
        if (drawerView != null) {
            drawerOpen = drawerLayout.isDrawerOpen(drawerView);
        }
        if (drawerOpen) {
            // Closing the drawer uses up the press without touching count, so the two-press exit
            // sequence does not advance.
            drawerLayout.closeDrawers();
        } else {
            // The first press with the drawer closed only shows a toast and arms count. Every
            // later press reaches the exit branches below.
            if (count == 0) {
                count = 1;
                Toast.makeText(MainActivity.this, "வெளியேறுவதற்கு மீண்டும் ஒரு முறை அழுத்தவும்", Toast.LENGTH_SHORT).show();
            } else {
                // While the "Final" entry is an empty string, the yes/no exit dialog (listener
                // codes 14 and 15) is shown. "Final" is then stored as "no", so every later exit
                // takes the else branch instead.
                if (prefs.getString(MainActivity.this, "Final").equals("")) {

                    exitDialog = new Dialog(MainActivity.this);
                    exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    exitDialog.setContentView(R.layout.exit_dialoge);
                    Button btnyes = exitDialog.findViewById(R.id.yes);
                    Button btnno = exitDialog.findViewById(R.id.no);

                    exitDialog.show();

                    btnyes.setOnClickListener(new MainClickListener(this, 14));

                    btnno.setOnClickListener(new MainClickListener(this, 15));

                    prefs.putString(MainActivity.this, "Final", "no");
                } else {
                    // With a loaded interstitial, the app asks for confirmation in a dialog whose
                    // buttons use DialogClickListener2 codes 0 and 1. Otherwise
                    // MainActivityRunnable code 0 is posted. Called from the main thread,
                    // runOnUiThread runs it at once.
                    if (interstitialAd != null && interstitialAd.isReady()) {
                        Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                        dialog.setContentView(R.layout.dia_exit_alert);
                        TextView tv_content = dialog.findViewById(R.id.content_txt);
                        tv_content.setText("இந்த செயலிலிருந்து வெளியேற வேண்டுமா?");

                        Button yes = dialog.findViewById(R.id.yesbut);
                        Button no = dialog.findViewById(R.id.nobut);

                        yes.setOnClickListener(new DialogClickListener2(this, dialog, 0));
                        no.setOnClickListener(new DialogClickListener2(this, dialog, 1));


                        dialog.show();
                    } else {
                        runOnUiThread(new MainActivityRunnable(this, 0));
                    }
                }

            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("கோலங்கள்");

        // Only the constructor's side effects matter here, because the instance is not kept.
        new DordetecDatabaseHelper(MainActivity.this);

        prefs = new AdHelper(20, null);
        // The database must be opened before onResume, which queries noti_cal through this static
        // field.
        m_db = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // noti_cal stores notifications, and its isclose column drives the badge count in
        // onResume. IF NOT EXISTS makes both statements do nothing on later launches.
        m_db.execSQL("CREATE TABLE IF NOT EXISTS noti_cal(id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        m_db.execSQL("CREATE TABLE IF NOT EXISTS fav_table (nid integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id integer);");

        // The key includes the version code, so for version 12 it is "DB_MOVE12". While that entry
        // is 0, each launch shows a progress dialog and starts WorkerThread code 1, which reports
        // through a UiHandler on this thread's looper. This repeats until the entry for the
        // current version becomes non-zero.
        if (prefs.getInt(getApplicationContext(), "DB_MOVE" + ConnectionUtils.getVersionCode(this)) == 0) {
            System.out.println("======Starting DB Move");
            ConnectionUtils.createProgressDialog(this, "\n" + "ஏற்றுதல் நடக்கிறது. காத்திருக்கவும் ...", Boolean.FALSE).show();
            UiHandler handler = new UiHandler(this, Looper.myLooper(), 2);
            new app.dordetec.tasks.WorkerThread(this, handler, 1).start();
        }

        System.out.println("Android...id " + ConnectionUtils.getAndroidId(this));

        AudienceNetworkAds.initialize(this);
        btn2Layout = findViewById(R.id.btn2);
        btn3Layout = findViewById(R.id.btn3);
        btn4Layout = findViewById(R.id.btn4);
        btn6Layout = findViewById(R.id.btn6);
        btn5Layout = findViewById(R.id.btn5);
        btn7Layout = findViewById(R.id.btn7);
        btn8Layout = findViewById(R.id.btn8);
        btn1Layout = findViewById(R.id.btn1);
        btn11Layout = findViewById(R.id.btn11);
        btn12Layout = findViewById(R.id.btn12);
        btn13Layout = findViewById(R.id.btn13);
        adsContainer = findViewById(R.id.ads_layview);
        adsLayout = findViewById(R.id.ads_lay);
        notiCount = findViewById(R.id.noti_count);

        FirebaseAnalytics.getInstance(this);

        // Until "privacy" is non-zero, a full-screen dialog that cannot be dismissed is shown, and
        // its agree and read links use listener codes 0 and 7. The notification permission is
        // requested, with request code 101, only on API 33 (TIRAMISU) and later, and only on
        // launches where the privacy entry is already set.
        if (prefs.getInt(getApplicationContext(), "privacy") == 0) {
            privacyDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            privacyDialog.setContentView(R.layout.privacy_alert);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setCancelable(false);

            privacyTitle = privacyDialog.findViewById(R.id.privacytitle);
            privacyRead = privacyDialog.findViewById(R.id.privacyread);
            privacyAgree = privacyDialog.findViewById(R.id.privacyagree);

            privacyTitle.setText("Privacy & Terms");
            privacyRead.setText("Privacy Policy");
            privacyAgree.setText("Agree & Continue");
            privacyAgree.setOnClickListener(new MainClickListener(MainActivity.this, 0));

            privacyRead.setOnClickListener(new MainClickListener(MainActivity.this, 7));


            privacyDialog.show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                ActivityCompat.requestPermissions(this, permissions, 101);

            }
        }


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float scaleFactor = metrics.density;

        // Pixels divided by density gives dp. For example, 1080×2340 px at density 2.75 gives
        // about 392.7×850.9 dp, so smallestWidth is about 392.7.
        float widthDp = widthPixels / scaleFactor;
        float heightDp = heightPixels / scaleFactor;
        float smallestWidth = Math.min(widthDp, heightDp);

        System.out.println("Width Pixels : " + widthPixels);
        System.out.println("Height Pixels : " + heightPixels);
        System.out.println("Dots per inch : " + metrics.densityDpi);
        System.out.println("Scale Factor : " + scaleFactor);
        System.out.println("Smallest Width : " + smallestWidth);

        // All four values are stored as strings through "" + concatenation, so readers have to
        // parse them back.
        prefs.putString(getApplicationContext(), "smallestWidth", "" + smallestWidth);
        prefs.putString(getApplicationContext(), "widthPixels", "" + widthPixels);
        prefs.putString(getApplicationContext(), "heightPixels", "" + heightPixels);
        prefs.putString(getApplicationContext(), "density", "" + metrics.densityDpi);


        // Ads are set up only when a network is present, and the mediation provider is set before
        // the SDK starts. SdkInitListener2 receives the result of initialisation. Without a
        // network, both ad containers are hidden.
        if (ConnectionUtils.isNetworkAvailable(this)) {

            adsContainer.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.VISIBLE);


            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new SdkInitListener2(this));

        } else {
            adsContainer.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        }


        // Created on every onCreate. onResume registers it for "registrationComplete" and onPause
        // unregisters it.
        notificationReceiver = new RegistrationReceiver(this, 4);


        // When "isvalid" is 0 and a token is stored, the token is fetched with listener code 0.
        // When "isvalid" is set and "fcm_update" is below the current version code, it is fetched
        // with code 1 instead. When "isvalid" is 0 and the stored token is empty, nothing is
        // fetched.
        if (prefs.getInt(this, "isvalid") == 0) {
            if (prefs.getString(this, "token").length() > 0) {
                FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                // The token task completes off this thread; the listener fires only on success.
                MainSuccessListener successListener = new MainSuccessListener(this, 0);
                firebaseMessaging.getToken().addOnSuccessListener(successListener);
            }
        } else if (prefs.getInt(this, "fcm_update") < ConnectionUtils.getVersionCode(this)) {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            MainSuccessListener successListener = new MainSuccessListener(this, 1);
            firebaseMessaging.getToken().addOnSuccessListener(successListener);
        }


        // Each home tile passes its own code to MainClickListener, and the codes do not follow the
        // layout numbering: btn6 uses 12 and btn5 uses 13.
        btn1Layout.setOnClickListener(new MainClickListener(this, 8));

        btn2Layout.setOnClickListener(new MainClickListener(this, 9));

        btn3Layout.setOnClickListener(new MainClickListener(this, 10));

        btn4Layout.setOnClickListener(new MainClickListener(this, 11));

        btn6Layout.setOnClickListener(new MainClickListener(this, 12));

        btn5Layout.setOnClickListener(new MainClickListener(this, 13));

        btn7Layout.setOnClickListener(new MainClickListener(this, 1));

        btn8Layout.setOnClickListener(new MainClickListener(this, 2));

        btn11Layout.setOnClickListener(new MainClickListener(this, 3));

        btn12Layout.setOnClickListener(new MainClickListener(this, 4));

        btn13Layout.setOnClickListener(new MainClickListener(this, 5));

        // The drawerLayout field is assigned only here, and the drawer setup below depends on it.
        drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);
        TextView versionName = headerView.findViewById(R.id.versionName);
        TextView versionCode = headerView.findViewById(R.id.versionCode);
        versionName.setText("" + ConnectionUtils.getVersionName(this));
        versionCode.setText("" + ConnectionUtils.getVersionCode(this));


        // The drawer keeps one settings object per absolute gravity, created on first use
        int startGravity = drawerLayout.resolveAbsoluteGravity(Gravity.START);
        // All four blocks below resolve the same START gravity to the same map key. The first
        // block that finds no entry creates a DrawerSlideHelper, and the later blocks change that
        // same object. For example, in a left-to-right layout the key is LEFT, and the single
        // object ends with scale 0.75, cardRadius 30, cardElevation 8, offset 25, and scrim colour
        // and drawer elevation both 0.
        HashMap settings = drawerLayout.childStates;
        DrawerChildState childState;
        // Get-or-create: an existing state object for this gravity is reused rather than replaced.
        if (!settings.containsKey(startGravity)) {
            childState = new DrawerSlideHelper(drawerLayout);
            settings.put(startGravity, childState);
        } else {
            childState = (DrawerChildState) settings.get(startGravity);
        }
        childState.scale = 0.75f;
        childState.scrimColor = 0;
        childState.drawerElevation = 0.0f;

        int radiusGravity = drawerLayout.resolveAbsoluteGravity(Gravity.START);
        HashMap radiusSettings = drawerLayout.childStates;
        DrawerChildState radiusState;
        if (!radiusSettings.containsKey(radiusGravity)) {
            radiusState = new DrawerSlideHelper(drawerLayout);
            radiusSettings.put(radiusGravity, radiusState);
        } else {
            radiusState = (DrawerChildState) radiusSettings.get(radiusGravity);
        }
        radiusState.cardRadius = 30.0f;

        int elevationGravity = drawerLayout.resolveAbsoluteGravity(Gravity.START);
        HashMap elevationSettings = drawerLayout.childStates;
        DrawerChildState elevationState;
        if (!elevationSettings.containsKey(elevationGravity)) {
            elevationState = new DrawerSlideHelper(drawerLayout);
            elevationSettings.put(elevationGravity, elevationState);
        } else {
            elevationState = (DrawerChildState) elevationSettings.get(elevationGravity);
        }
        elevationState.scrimColor = 0;
        elevationState.drawerElevation = 0.0f;
        elevationState.cardElevation = 8.0f;

        int rotationGravity = drawerLayout.resolveAbsoluteGravity(Gravity.START);
        HashMap rotationSettings = drawerLayout.childStates;
        DrawerSlideHelper rotationState;
        if (!rotationSettings.containsKey(rotationGravity)) {
            rotationState = new DrawerSlideHelper(drawerLayout);
            rotationSettings.put(rotationGravity, rotationState);
        } else {
            // This cast holds only while every object stored under this key is a
            // DrawerSlideHelper, as each insert in this method creates.
            rotationState = (DrawerSlideHelper) rotationSettings.get(rotationGravity);
        }
        rotationState.offset = 25f;
        rotationState.scrimColor = 0;
        rotationState.drawerElevation = 0.0f;

        // The badge view itself is clickable and uses listener code 6.
        notiCount.setOnClickListener(new MainClickListener(this,6));

        // Stored only once, as the current time in epoch milliseconds written as a string. Later
        // launches leave it unchanged.
        if (prefs.getString(this, "review_time").equals("")) {

            Calendar today = Calendar.getInstance();
            long currentdate = today.getTimeInMillis();

            prefs.putString(this, "review_time", "" + currentdate);

        }

        // Asks the update manager for update info, and listener code 2 handles the result only
        // when the request succeeds.
        final MainSuccessListener onSuccessListener = new MainSuccessListener(this, 2);
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(onSuccessListener);
    }

    @Override
    public final void onDestroy() {

        // Both ad objects are released before super.onDestroy, and each is checked because it may
        // never have been created.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The item with the id action_settings opens the notifications screen.
        if (id == R.id.action_settings) {
            openNotifications();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume, so the receiver gets broadcasts only while the
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("registrationComplete"));

        Cursor cursor;

        // Counts the rows whose isclose is '0'. This local count hides the back-press field of the
        // same name, so the badge never affects the exit logic.
        cursor = m_db.rawQuery("select * from noti_cal where isclose='0'", null);
        cursor.moveToFirst();
        int count = 0;
        if (cursor.getCount() != 0) {
            count = cursor.getCount();
        }
        cursor.close();
        // Zero hides the badge. Counts from 1 to 9 are shown as the number, and anything above 9,
        // for example 12, is shown as "9+", always in red.
        if (count == 0) {
            System.out.println("count1  " + count);
            notiCount.setVisibility(View.GONE);
        } else {
            System.out.println("count2  " + count);
            notiCount.setVisibility(View.VISIBLE);
            notiCount.setText("" + count);
            if (count <= 9) {
                notiCount.setText("" + count);
            } else {
                notiCount.setText("9+");
            }
            notiCount.setTextColor(Color.RED);
        }
    }

}
