// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.impl.sdk.e;

public class f_2 {
    public static void a(f_2 target) {
    }
}
