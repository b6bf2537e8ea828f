// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide LocalUriFetcher, R8-named).
package com.bumptech.glide.load.data;

public class e_2 {
}
