// Stand-in declaration for a library-internal type used by androidx/activity/{b_2,d_2} (material's sheet StateSettlingTracker, R8-named).
package com.google.android.gms.common.api.internal;

public class k_2 {
    public Object b;
    public boolean c;
    public int d;

    public void a(int state) {
    }
}
