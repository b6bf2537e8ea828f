// Stand-in declaration for a library-internal type used by androidx/activity/b_2 (firebase-messaging SharedPreferencesQueue, R8-named).
package com.google.android.gms.common.api.internal;

public class u_2 {
    public Object n;
    public Object b;
    public Object c;
    public Object d;
}
