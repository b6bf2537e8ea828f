// Stand-in declaration for a library-internal type used by app/ripple/RippleDrawables (the ad SDK's R).
package com.applovin.sdk;

public final class R {
    public static final class attr {
        public static final int colorControlHighlight = android.R.attr.colorControlHighlight;
    }
}
