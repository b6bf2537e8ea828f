// Stand-in declaration for a library-internal type used by androidx/activity/d_2 (glide RequestManager, R8-named).
package com.bumptech.glide;

public class q {
    public Lifecycle c;

    public static class Lifecycle {
        public void b(q requestManager) {
        }
    }
}
