// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.impl.mediation.debugger.ui.b;

public class b_2 {
    public void notifyDataSetChanged() {
    }
}
