// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory and logging/StreamLogger (a base class shared by several library parts).
package com.bumptech.glide;

import java.util.concurrent.ExecutorService;

public class c_2 {
    public static void E(ExecutorService executor) {
    }

    public void G(String line) {
    }
}
