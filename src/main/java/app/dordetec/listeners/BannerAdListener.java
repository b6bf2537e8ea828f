/*
 * Logs the results of banner ad loads and display failures reported by the AppLovin MAX SDK. The
 * kind given at construction only picks the log tag and, for display failures, which lines are
 * written. Kind 0 logs under "Banner" and every other kind logs under "NotificationBanner". No
 * callback changes state or touches a view.
 */
package app.dordetec.listeners;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class BannerAdListener implements MaxAdViewAdListener {
    /**
     * Set once by the constructor. Only 0 through 5 have their own cases, and any other value,
     * negatives included, takes the default branch, which logs the same as kinds 1 to 5.
     */
    public final int kind;

    public BannerAdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Every branch writes the same message. Only case 0 differs, and only by its tag.
        switch (kind) {
            case 0: {
                Log.i("Banner", "notification_Banner Loaded");
                break;
            }
            case 1: {
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            }
            case 2: {
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            }
            case 3: {
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            }
            case 4: {
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            }
            case 5: {
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            }
            default: {
                Log.i("NotificationBanner", "notification_Banner Loaded");
            }

        }
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError e) {
        // The error is joined to the prefix by string concatenation, so its toString text follows
        // "bannerLoadFailed" with no separator, and a null error prints as "null".
        switch (kind) {
            case 0: {
                Log.e("Banner", "bannerLoadFailed" + e);
                break;
            }
            case 1: {
                Log.e("NotificationBanner", "bannerLoadFailed" + e);
                break;
            }
            case 2: {
                Log.e("NotificationBanner", "bannerLoadFailed" + e);
                break;
            }
            case 3: {
                Log.e("NotificationBanner", "bannerLoadFailed" + e);
                break;
            }
            case 4: {
                Log.e("NotificationBanner", "bannerLoadFailed" + e);
                break;
            }
            case 5: {
                Log.e("NotificationBanner", "bannerLoadFailed" + e);
                break;
            }
            default: {
                Log.e("NotificationBanner", "bannerLoadFailed" + e);
            }

        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Kinds 0, 1 and 3 log both the ad and the error, while kinds 2, 4, 5 and any other value
        // log only the error. For example, kind 3 writes two lines under "NotificationBanner" and
        // kind 4 writes one.
        switch (kind) {
            case 0: {
                Log.e("Banner", "Banner_ad_DisplayFailed" + ad);
                Log.e("Banner", "BannerDisplayFailed" + error);
                break;
            }
            case 1: {
                Log.e("NotificationBanner", "NotificationBanner_ad_DisplayFailed" + ad);
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            }
            case 2: {
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            }
            case 3: {
                Log.e("NotificationBanner", "NotificationBanner_ad_DisplayFailed" + ad);
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            }
            case 4: {
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            }
            case 5: {
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            }
            default: {
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
            }

        }
    }

    /**
     * Clicks and expand, collapse, display and hide events are accepted but ignored.
     */
    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }
}
