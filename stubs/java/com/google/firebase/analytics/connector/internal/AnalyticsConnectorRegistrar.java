// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (firebase-analytics connector registrar).
package com.google.firebase.analytics.connector.internal;

import androidx.appcompat.widget.b4_2;

public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(b4_2 container) {
        return null;
    }
}
