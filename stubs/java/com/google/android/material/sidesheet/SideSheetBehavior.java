// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (material's SideSheetBehavior, absent in material 1.2.1; its package-private members).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public dragging.DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
    }
}
