// Stand-in declaration for a library-internal type used by androidx/activity/b_2 (an AppLovin SDK internal).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer) {
    }
}
