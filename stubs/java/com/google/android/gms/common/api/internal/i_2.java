// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (a gms common.api.internal type, under its short name).
package com.google.android.gms.common.api.internal;

public class i_2 {
    public void e(api.Listener listener) {
    }
}
