// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (several lambdas in one class).
package com.applovin.exoplayer2.a;

public class n_2 {
    public n_2(int kind, Object first, Object second) {
    }
}
