// Stand-in declaration for a library-internal type used by androidx/activity/{KindRunnable,DeferredAction} (material's sheet StateSettlingTracker).
package com.google.android.material.behavior;

public class StateSettlingTracker {
    public Object sheetBehavior;
    public boolean settlingPosted;
    public int targetState;

    public void continueSettlingToState(int state) {
    }
}
