// Stand-in declaration for a library-internal type used by app/lifecycle/ConnectivityLifecycleListener (glide RequestManager connectivity listener).
package com.bumptech.glide;

import app.lifecycle.RequestManager;

public class RequestManagerConnectivityListener extends RequestManager {
}
