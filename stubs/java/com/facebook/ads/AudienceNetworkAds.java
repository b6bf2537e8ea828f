/* Stand-in for Facebook Audience Network (ads can't be had here): initialization does nothing. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
