/* Stand-in for the AppLovin SDK: an ad error. */
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
