// Stand-in declaration for a library-internal type used by app/lifecycle/ConnectivityLifecycleListener (glide RequestManager connectivity listener, R8-named).
package com.bumptech.glide;

import app.lifecycle.RequestManager;

public class RequestManagerConnectivityListener extends RequestManager {
}
