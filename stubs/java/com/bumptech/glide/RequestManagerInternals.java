// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (the package-private lifecycle of glide's RequestManager).
package com.bumptech.glide;

public class RequestManagerInternals {
    public Lifecycle lifecycle;

    public static class Lifecycle {
        public void addListener(RequestManagerInternals requestManager) {
        }
    }
}
