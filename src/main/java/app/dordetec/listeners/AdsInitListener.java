/*
 * Once the AppLovin SDK reports that it is ready, sets up the ads on PaintActivity. An
 * interstitial is created on every third run, counted in the "continsads" preference, and a bottom
 * banner is put in adsContainer on every call. The counter goes 1, 2, 3: at 3 it is reset to 1 and
 * the interstitial is built, given an InterstitialAdListener and loaded; otherwise the counter is
 * only incremented. The banner's ad unit comes from a string resource.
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

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.R;

public final class AdsInitListener implements AppLovinSdk.SdkInitializationListener {
    public final PaintActivity activity;

    public AdsInitListener(PaintActivity paintActivity) {
        this.activity = paintActivity;
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        PaintActivity paintActivity = this.activity;
        // Example: a stored 2 becomes 3 and no interstitial loads; the next call sees 3, stores 1
        // and loads one.
        if (paintActivity.prefs.getInt(paintActivity, "continsads") == 3) {
            paintActivity.prefs.putInt(paintActivity, "continsads", 1);
            paintActivity.interstitialAd = new MaxInterstitialAd(paintActivity.getResources().getString(R.string.Cat_Exit), paintActivity);
            paintActivity.interstitialAd.setListener(new InterstitialAdListener(paintActivity, 1));
            paintActivity.interstitialAd.loadAd();
        } else {
            paintActivity.prefs.putInt(paintActivity, "continsads", paintActivity.prefs.getInt(paintActivity, "continsads") + 1);
        }
        paintActivity.adView = new MaxAdView(paintActivity.getResources().getString(R.string.Content_Banner), paintActivity);
        paintActivity.adView.setListener(new BannerAdListener(2));
        int dimensionPixelSize = paintActivity.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        // Full width, the height comes from the banner dimension, and it sits at the bottom on
        // an opaque white background.
        paintActivity.adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dimensionPixelSize, Gravity.BOTTOM));
        paintActivity.adView.setBackgroundColor(Color.WHITE);
        ViewGroup viewGroup;
        // If the banner already has a parent, that parent is emptied first, because Android lets a
        // view have only one parent and addView below would otherwise throw.
        if (paintActivity.adView != null && (viewGroup = (ViewGroup) paintActivity.adView.getParent()) != null) {
            viewGroup.removeAllViews();
        }
        // The container is emptied first so it only ever holds this one banner.
        paintActivity.adsContainer.setVisibility(View.VISIBLE);
        paintActivity.adsContainer.removeAllViews();
        paintActivity.adsContainer.addView(paintActivity.adView);
        // loadAd comes last, once the listener, layout params and parent are all in place.
        paintActivity.adView.loadAd();
    }
}
