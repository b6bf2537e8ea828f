// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.impl.mediation.nativeAds.a;

public class c_2 {
    public static void a(c_2 target) {
    }
}
