/*
 * Shows one topic's page with optional ads and guards leaving the screen. onCreate titles the
 * toolbar from tooltitle and loads the bundled page numbered by the stored cat_id, so cat_id 3
 * loads sirappu/3.html; the ad SDK starts only when a network is available. Both the toolbar arrow
 * and the system back reach onBackPressed, which asks before leaving only when an interstitial is
 * ready.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;

import app.dordetec.listeners.AdSdkInitListener2;
import app.dordetec.listeners.DialogDismissClickListener;
import app.dordetec.listeners.PageViewClient;
import app.graph.AdHelper;
import utils.ConnectionUtils;

/**
 * Kolam specialties: one topic's page, assets/sirappu/<cat_id>.html, in a WebView. Banner and exit
 * interstitial come from AdSdkInitListener2.
 */
public class dordetec_sirappucon extends AppCompatActivity {

    public AdHelper preferences;
    /**
     * Only read in this class; while it is null, back finishes at once.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerAd;
    public ViewGroup adsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dordetec_sirappucon);
        preferences = new AdHelper(20, null);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(preferences.getString(getApplicationContext(), "tooltitle"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Routing the arrow through onBackPressed gives it the same exit confirmation as the
        // system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        WebView webView = findViewById(R.id.webb);
        webView.setWebViewClient(new PageViewClient(this, 2));
        webView.loadUrl("file:///android_asset/sirappu/" + preferences.getInt(getApplicationContext(), "cat_id") + ".html");

        adsLayout = findViewById(R.id.ads_lay);
        RelativeLayout adsViewLayout = findViewById(R.id.ads_layview);
        // Without a network the ad area is set to GONE, taking no space, and the SDK is never
        // started from here.
        if (ConnectionUtils.isNetworkAvailable(this)) {
            adsViewLayout.setVisibility(View.VISIBLE);
            // The mediation provider is set before initializeSdk so the SDK starts with MAX
            // mediation.
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.initializeSdk(this, new AdSdkInitListener2(this));
        } else {
            adsViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // The exit confirmation is shown only while an interstitial is loaded.
        if (interstitialAd != null && interstitialAd.isReady()) {
            // The dialog uses the dia_exit_alert layout; its yes and no buttons get the same
            // listener class, told apart by 0 and 1.
            Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.dia_exit_alert);
            TextView text = dialog.findViewById(R.id.content_txt);
            text.setText("இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?");
            Button yes = dialog.findViewById(R.id.yesbut);
            Button no = dialog.findViewById(R.id.nobut);
            yes.setOnClickListener(new DialogDismissClickListener(this, dialog, 0));
            no.setOnClickListener(new DialogDismissClickListener(this, dialog, 1));
            dialog.show();
        } else {
            finish();
        }
    }
}
