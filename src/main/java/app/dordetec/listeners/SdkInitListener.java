/*
 * Once the AppLovin SDK reports it is initialised, builds the notification screen's banner ad. It
 * sizes and styles the banner, makes it the only child of the fragment's adsLayout and starts
 * loading it. The view is created inside this callback, so nothing is built or loaded before
 * initialisation finishes.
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

import brinoria.tamil.dordetec.rangoli.designs.Noti_Fragment;
import brinoria.tamil.dordetec.rangoli.designs.R;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Noti_Fragment fragment;

    public SdkInitListener(Noti_Fragment noti_Fragment) {
        this.fragment = noti_Fragment;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Noti_Fragment noti_Fragment = this.fragment;
        // The ad unit id comes from the Noti_Banner string resource, and the fragment is passed as
        // the hosting activity.
        noti_Fragment.adView = new MaxAdView(noti_Fragment.getResources().getString(R.string.Noti_Banner), noti_Fragment);
        noti_Fragment.adView.setListener(new BannerAdListener(1));
        // Height comes from the activity_banner dimension, converted to whole pixels.
        int dimensionPixelSize = noti_Fragment.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        // Full width and pinned to the bottom of the frame, on an opaque white background.
        noti_Fragment.adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dimensionPixelSize, Gravity.BOTTOM));
        noti_Fragment.adView.setBackgroundColor(Color.WHITE);
        if (noti_Fragment.adView != null) {
            // If the view already has a parent, that parent is emptied; otherwise the addView
            // below would throw for a view that is already attached.
            ViewGroup viewGroup = (ViewGroup) noti_Fragment.adView.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
        }
        // The container is cleared so the banner is its only child.
        noti_Fragment.adsLayout.setVisibility(View.VISIBLE);
        noti_Fragment.adsLayout.removeAllViews();
        noti_Fragment.adsLayout.addView(noti_Fragment.adView);
        // Loading starts only after the banner is attached to a visible container.
        noti_Fragment.adView.loadAd();
    }
}
