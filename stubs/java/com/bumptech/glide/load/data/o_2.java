// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide StreamLocalUriFetcher, R8-named).
package com.bumptech.glide.load.data;

public class o_2 extends e_2 {
    public o_2(android.content.ContentResolver resolver, android.net.Uri uri) {
    }
}
