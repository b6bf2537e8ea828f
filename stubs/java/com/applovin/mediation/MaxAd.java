/* Stand-in for the AppLovin SDK: an ad handed to listeners. */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
