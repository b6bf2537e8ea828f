/*
 * Once the ad SDK finishes initialising, creates and loads MainActivity's exit interstitial and
 * its bottom banner. The interstitial gets an InterstitialAdListener of kind 0, so hiding it shows
 * the exit splash. The banner gets a BannerAdListener of kind 0 and is placed in the activity's
 * ads layout before it loads. Both ads are stored on the activity, where other listeners read
 * them.
 */
package app.dordetec.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import brinoria.tamil.dordetec.rangoli.designs.R;

public final class SdkInitListener2 implements AppLovinSdk.SdkInitializationListener {
    public final MainActivity activity;

    public SdkInitListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
        activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.App_Exit), activity);
        activity.interstitialAd.setListener(new InterstitialAdListener(activity, 0));
        activity.interstitialAd.loadAd();

        activity.bannerAd = new MaxAdView(activity.getResources().getString(R.string.Content_Banner), activity);
        activity.bannerAd.setListener(new BannerAdListener(0));
        int bannerHeight = activity.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        // The banner fills the width, takes its height from a dimension resource, and sits at the
        // bottom of a FrameLayout parent.
        activity.bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight, Gravity.BOTTOM));

        // Detach the banner from any previous parent before adding it
        View bannerView = activity.bannerAd;
        // A view can have only one parent, and adding it while still attached throws
        // IllegalStateException. removeAllViews empties the whole previous parent, not just the
        // banner.
        if (bannerView != null) {
            ViewGroup parent = (ViewGroup) bannerView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        // The layout is shown and emptied before the banner is added, so it holds only this
        // banner.
        activity.adsLayout.setVisibility(View.VISIBLE);
        activity.adsLayout.removeAllViews();
        activity.adsLayout.addView(activity.bannerAd);
        activity.bannerAd.loadAd();
    }
}
