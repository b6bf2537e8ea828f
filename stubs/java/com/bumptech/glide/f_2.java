// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (R8-named clock factory).
package com.bumptech.glide;

public class f_2 {
    public static Object i;
}
