/*
 * Runs when the AppLovin SDK finishes starting for a Viewkolam activity. A stored counter decides
 * whether an exit interstitial is loaded on this pass. A full-width bottom banner is then built in
 * every case, placed in the activity's ad layout and loaded.
 */
package app.dordetec.listeners;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;

public final class AdSdkInitListener3 implements AppLovinSdk.SdkInitializationListener {
    public final Viewkolam activity;

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Starting from 1, the stored value goes 1, 2, 3; on 3 it loads the interstitial and
        // resets to 1, so one pass in three loads an ad.
        if (activity.prefs.getInt(activity, "continsads") == 3) {
            activity.prefs.putInt(activity, "continsads", 1);
            activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.Cat_Exit), activity);
            MaxAdListener adListener = new InterstitialAdListener(activity, 3);
            activity.interstitialAd.setListener(adListener);
            activity.interstitialAd.loadAd();
        } else {
            activity.prefs.putInt(activity, "continsads", activity.prefs.getInt(activity, "continsads") + 1);
        }

        // The banner is built and loaded on every call, whatever the counter said.
        activity.adView = new MaxAdView(activity.getResources().getString(R.string.Content_Banner), activity);

        MaxAdViewAdListener adListener2 = new BannerAdListener(5);
        activity.adView.setListener(adListener2);

        // Banner height comes from a dimension resource, and the view spans the width pinned to
        // the bottom.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        activity.adView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        activity.adView.setBackgroundColor(Color.WHITE);

        // addView fails for a view that already has a parent, so all views are removed from any
        // current parent first.
        if (activity.adView != null) {
            ViewGroup parentView = (ViewGroup) activity.adView.getParent();
            if (parentView != null) {
                parentView.removeAllViews();
            }
        }

        activity.adsLayout.setVisibility(View.VISIBLE);
        // Empties the layout so the new banner is its only child.
        activity.adsLayout.removeAllViews();
        activity.adsLayout.addView(activity.adView);
        activity.adView.loadAd();
    }

    public AdSdkInitListener3(Viewkolam viewkolam) {
        this.activity = viewkolam;
    }
}
