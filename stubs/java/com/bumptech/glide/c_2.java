// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory and logging/StreamLogger (R8-merged base class).
package com.bumptech.glide;

import java.util.concurrent.ExecutorService;

public class c_2 {
    public static void E(ExecutorService executor) {
    }

    public void G(String line) {
    }
}
