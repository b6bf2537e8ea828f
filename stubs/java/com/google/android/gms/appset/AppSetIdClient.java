// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-appset's client; the library is not served).
package com.google.android.gms.appset;

public interface AppSetIdClient {
    com.google.android.gms.tasks.Task getAppSetIdInfo();
}
