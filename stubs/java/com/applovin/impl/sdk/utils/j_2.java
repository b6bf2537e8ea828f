// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.impl.sdk.utils;

public class j_2 {
    public static void a(android.content.Context context) {
    }
}
