// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (a clock factory, under its short name).
package com.bumptech.glide;

public class f_2 {
    public static Object i;
}
