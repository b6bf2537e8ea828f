/*
 * Runs when the ad SDK finishes initialising for an ST_Activity. A counter in the activity's prefs
 * decides whether an interstitial loads this time, and a banner is then always built, laid out at
 * the bottom, placed in adsLayout and loaded. Results go straight into the activity's
 * interstitialAd and adView fields, so its prefs and adsLayout must exist before the SDK calls
 * back.
 */
package app.dordetec.listeners;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.ST_Activity;

public final class AdSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final ST_Activity activity;

    public AdSdkInitListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The counter "noti_ins_ads" cycles. At 0 or 3 an interstitial loads and the counter
        // becomes 1; otherwise it goes up by one. Starting from 0, calls 1 and 4 load (0→1, 1→2,
        // 2→3, 3→1), so one call in every three loads.
        if (activity.prefs.getInt(activity, "noti_ins_ads") == 0 || activity.prefs.getInt(activity, "noti_ins_ads") == 3) {
            activity.prefs.putInt(activity, "noti_ins_ads", 1);
            activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.Not_Exit), activity);
            activity.interstitialAd.setListener(new InterstitialAdListener(activity, 2));
            activity.interstitialAd.loadAd();
        } else {
            activity.prefs.putInt(activity, "noti_ins_ads", activity.prefs.getInt(activity, "noti_ins_ads") + 1);
        }

        //banner ads
        activity.adView = new MaxAdView(activity.getResources().getString(R.string.Noti_Banner), activity);
        activity.adView.setListener(new BannerAdListener(3));
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        activity.adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM));
        activity.adView.setBackgroundColor(Color.WHITE);

        // Detach the banner from any previous parent
        if (activity.adView != null) {
            ViewGroup parentView = (ViewGroup) activity.adView.getParent();
            if (parentView != null) {
                parentView.removeAllViews();
            }
        }

        // adsLayout is emptied before the add, so a repeated callback still leaves just one banner
        // in it.
        activity.adsLayout.setVisibility(View.VISIBLE);
        activity.adsLayout.removeAllViews();
        activity.adsLayout.addView(activity.adView);
        activity.adView.loadAd();
    }
}
