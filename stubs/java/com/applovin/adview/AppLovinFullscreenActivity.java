// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity) {
    }
}
