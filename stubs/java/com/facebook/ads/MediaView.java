// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Audience Network's MediaView; the SDK is not served).
package com.facebook.ads;

public class MediaView extends android.widget.FrameLayout {
    public Object mAdComponentViewApi;
    public Api mMediaViewApi;
    public Params mConstructorParams;

    public MediaView(android.content.Context context) {
        super(context);
    }

    public void attachAdComponentViewApi(Object api) {
    }

    public interface Api {
        void initialize(Params params, MediaView view);
    }

    public interface Params {
        android.content.Context getContext();
    }
}
