// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.exoplayer2.ui;

public class d_2 {
    public static void a(d_2 target) {
    }
}
