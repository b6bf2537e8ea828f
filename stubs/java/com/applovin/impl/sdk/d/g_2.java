// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.impl.sdk.d;

public class g_2 {
    public static void a(g_2 target) {
    }
}
