/*
 * After the AppLovin SDK finishes initializing, this decides whether to load an interstitial ad
 * and then sets up a bottom banner in the activity's adsLayout. A stored counter "continsads"
 * controls the interstitial: it is built with the Cat_Exit unit only when the counter reads 3,
 * which also resets the counter to 1. Otherwise the counter is only incremented. The banner is
 * built, sized, removed from any earlier parent and added to adsLayout before loadAd is called.
 */
package app.dordetec.listeners;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.dordetec_sirappucon;

public final class AdSdkInitListener2 implements AppLovinSdk.SdkInitializationListener {
	public final dordetec_sirappucon activity;

	public AdSdkInitListener2(final dordetec_sirappucon activity) {
		this.activity = activity;
	}

	@Override
	public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
		// Example: with the counter at 1, two runs raise it to 2 and then 3, and the next run
		// loads the interstitial and sets the counter back to 1.
		if (activity.preferences.getInt(activity, "continsads") == 3) {
			activity.preferences.putInt(activity, "continsads", 1);
			activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.Cat_Exit), activity);
			activity.interstitialAd.setListener(new InterstitialAdListener(activity, 4));
			activity.interstitialAd.loadAd();
		} else
			activity.preferences.putInt(activity, "continsads", activity.preferences.getInt(activity, "continsads") + 1);
		activity.bannerAd = new MaxAdView(activity.getResources().getString(R.string.Content_Banner), activity);
		activity.bannerAd.setListener(new BannerAdListener(6));
		final int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.activity_banner);
		// Full width, the height comes from the banner dimension, and the banner is pinned to the
		// bottom.
		activity.bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM));
		activity.bannerAd.setBackgroundColor(Color.WHITE);
		if (activity.bannerAd != null) {
			// A view can have only one parent, so removing it here keeps addView below from
			// throwing IllegalStateException. This also clears every other child of that parent.
			final ViewParent parent = activity.bannerAd.getParent();
			if (parent != null)
				((ViewGroup) parent).removeAllViews();
		}
		activity.adsLayout.setVisibility(View.VISIBLE);
		// Clearing first leaves the banner as the only child of adsLayout.
		activity.adsLayout.removeAllViews();
		activity.adsLayout.addView(activity.bannerAd);
		activity.bannerAd.loadAd();
	}
}
