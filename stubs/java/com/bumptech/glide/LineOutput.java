// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory and logging/StreamLogger (a base class shared by several library parts: a line writer, and a static hand-off of an executor).
package com.bumptech.glide;

import java.util.concurrent.ExecutorService;

public class LineOutput {
    public static void E(ExecutorService executor) {
    }

    public void writeLine(String line) {
    }
}
