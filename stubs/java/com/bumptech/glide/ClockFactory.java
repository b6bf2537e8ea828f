// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (a clock factory).
package com.bumptech.glide;

public class ClockFactory {
    public static Object instance;
}
