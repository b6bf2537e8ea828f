// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Audience Network's dynamic loader; the SDK is not served).
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    public static Loader makeLoader(android.content.Context context) {
        return null;
    }

    public interface Loader {
        com.facebook.ads.MediaView.Api createMediaViewApi();
    }
}
