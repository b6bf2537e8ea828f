// Stand-in declaration for a library-internal type used by androidx/activity/b_2 (material's SideSheetBehavior, absent in material 1.2.1; R8 member names).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public drag.DragHelper i_3;
    public int h;

    public void s(int state) {
    }
}
