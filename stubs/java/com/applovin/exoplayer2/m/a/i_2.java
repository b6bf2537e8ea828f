// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.exoplayer2.m.a;

public class i_2 {
    public static void a(i_2 target) {
    }
}
