/*
 * Shows one notification in a WebView and lets the user share it. A message beginning with "http"
 * is loaded as a page through ConnectionUtils.serverUrl; any other message is rendered as HTML
 * under the title. Opening marks the noti_cal row read and stores Noti_add through AdHelper, so
 * the back key can decide whether to start MainActivity. Sharing either fetches the page text on
 * an ActionThread that reports to LinkHandler, or lists the text/plain share apps in a dialog
 * handled by ResolveItemClickListener.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;

import app.dordetec.listeners.ActionThread;
import app.dordetec.listeners.AdSdkInitListener;
import app.dordetec.listeners.DialogButtonListener;
import app.dordetec.listeners.LinkHandler;
import app.dordetec.listeners.PageViewClient;
import app.dordetec.listeners.ResolveItemClickListener;
import app.dordetec.listeners.ShareListAdapter;
import app.graph.AdHelper;
import utils.ConnectionUtils;

/**
 * One notification: extras "title", "message" (HTML, or the link of a page), "idd" (the noti_cal
 * row, marked read here) and "Noti_add" (1 when opened from the notification; kept in the
 * preferences, where leaving reads it to return home).
 */
public class ST_Activity extends AppCompatActivity {
    public static int zeroFlag = 0;
    public AdHelper prefs;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView adView;
    public ViewGroup adsLayout;
    /**
     * extraText starts as the message and is set back to it before each HTML share.
     */
    public String message, subject, extraText;
    public ArrayList<String> linkUrls;
    /**
     * Filled by queryShareApps on each HTML share, then listed by ShareListAdapter.
     */
    public List<ResolveInfo> shareTargets;
    public PackageManager packageManager;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_st);
        prefs = new AdHelper(20, null);
        Intent intent = getIntent();
        subject = intent.getStringExtra("title");
        message = intent.getStringExtra("message");
        extraText = message;
        // A launch without the extra stores 0, so leaving returns home only after an open from the
        // notification.
        prefs.putInt(this, "Noti_add", intent.getIntExtra("Noti_add", 0));
        SQLiteDatabase database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // The row id is bound as a parameter; a missing "idd" extra uses 0.
        database.execSQL("update noti_cal set isclose='1' where id=?", new Object[]{intent.getIntExtra("idd", 0)});
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(subject);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageViewClient(this, 1));
        // The prefix test also takes https links; share repeats the same test, so it shares what
        // is shown.
        if (message.startsWith("http")) {
            webView.loadUrl(ConnectionUtils.serverUrl(message));
        } else {
            // The title is added as an h3 heading above the message's own HTML.
            webView.loadDataWithBaseURL(null, "<h3>" + subject + "</h3>" + message, "text/html", "UTF-8", null);
        }
        findViewById(R.id.share_btn).setOnClickListener(this::share);
        adsLayout = findViewById(R.id.ads_lay);
        if (ConnectionUtils.isNetworkAvailable(this)) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AdSdkInitListener(this));
        }
    }

    /**
     * A page link is fetched and its text shared (ActionThread, LinkHandler, ActionTask 1); an HTML
     * message is cleaned and shared by ResolveItemClickListener.
     */
    public final void share(View view) {
        if (message.startsWith("http")) {
            // The progress dialog is not dismissed here; this method returns while the fetch runs.
            ConnectionUtils.createProgressDialog(this, "காத்திருக்கவும்", Boolean.TRUE).show();
            // A one-slot array given to both the thread and LinkHandler, so the thread's result
            // can reach the handler.
            String[] links = new String[1];
            // share runs from a click on the UI thread, so Looper.myLooper() is the main looper
            // and LinkHandler works there.
            new ActionThread(this, ConnectionUtils.serverUrl(message), links, new LinkHandler(this, Looper.myLooper(), links), 1).start();
        } else {
            extraText = message;
            Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.share_dialog);
            ListView listView = dialog.findViewById(R.id.share_list);
            // Called before the adapter is built, because it sets the packageManager the adapter
            // receives.
            shareTargets = queryShareApps();
            listView.setAdapter(new ShareListAdapter(this, packageManager, shareTargets));
            listView.setOnItemClickListener(new ResolveItemClickListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Apps that take text/plain ACTION_SEND; packageManager is kept for the share list.
     */
    public final List<ResolveInfo> queryShareApps() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        packageManager = getPackageManager();
        return packageManager.queryIntentActivities(intent, 0);
    }

    public final void shareToApp(ResolveInfo shareApp, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, text);
        // An explicit component sends the text to exactly the chosen activity, with no chooser.
        share.setComponent(new ComponentName(shareApp.activityInfo.packageName, shareApp.activityInfo.name));
        startActivity(share);
    }

    /**
     * With an exit ad ready, a confirm dialog first (DialogButtonListener); otherwise leave at once,
     * going home when opened from a notification, as InterstitialAdListener 2 does after the ad.
     */
    @Override
    public void onBackPressed() {
        // A ready exit ad asks first; the yes and no buttons get DialogButtonListener kinds 1 and
        // 0.
        if (interstitialAd != null && interstitialAd.isReady()) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.dia_exit_alert);
            ((TextView) dialog.findViewById(R.id.content_txt)).setText("இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?");
            dialog.findViewById(R.id.yesbut).setOnClickListener(new DialogButtonListener(this, dialog, 1));
            dialog.findViewById(R.id.nobut).setOnClickListener(new DialogButtonListener(this, dialog, 0));
            dialog.show();
        } else {
            if (prefs.getInt(this, "Noti_add") == 1) {
                prefs.putInt(this, "Noti_add", 0);
                startActivity(new Intent(this, MainActivity.class));
            }
            // Finishes in both cases; when the home screen is started, it takes this one's place.
            finish();
        }
    }
}
