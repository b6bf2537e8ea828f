/*
 * Builds and shows a bottom banner ad in an Uploadimage1 screen once the AppLovin SDK reports that
 * it has finished initializing, so no ad is requested before the SDK is ready. The new MaxAdView
 * is stored in the activity's adView field, placed as the only child of its adslay container, and
 * then told to load.
 */
package app.dordetec.listeners;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.Uploadimage1;

public final class AdInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Uploadimage1 activity;

    public AdInitListener(Uploadimage1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Uploadimage1 main = activity;
        main.adView = new MaxAdView(main.getResources().getString(R.string.Content_Banner), main);
        main.adView.setListener(new BannerAdListener(4));
        // The height comes from a dimension resource, so it scales with screen density. The width
        // fills the container, and the gravity pins the banner to the bottom.
        int height = main.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        main.adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        main.adView.setBackgroundColor(Color.WHITE);
        if (main.adView != null) {
            // Android throws if a view that still has a parent is added to another container.
            // Emptying any current parent first lets the banner go into adslay.
            ViewGroup parentView = (ViewGroup) main.adView.getParent();
            if (parentView != null) {
                parentView.removeAllViews();
            }
        }
        main.adslay.setVisibility(View.VISIBLE);
        main.adslay.removeAllViews();
        main.adslay.addView(main.adView);
        main.adView.loadAd();
    }
}
