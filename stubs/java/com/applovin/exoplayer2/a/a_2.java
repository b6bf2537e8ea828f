// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void o(a_2 target) {
    }
}
