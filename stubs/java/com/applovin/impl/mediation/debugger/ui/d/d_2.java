// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    public void notifyDataSetChanged() {
    }
}
