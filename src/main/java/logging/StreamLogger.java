/*
 * Writes each line to the sink given at construction, with the kind value deciding whether the
 * sink is treated as a PrintStream or a PrintWriter.
 */
package logging;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLogger extends com.bumptech.glide.LineOutput {
    public StreamLogger(Object sink, int kind) {
        this.mode = kind;
        // A sink that doesn't match the kind fails with ClassCastException on the first write.
        this.stream = sink;
    }

    // Mode 0 writes to a PrintStream, any other mode to a PrintWriter.
    @Override
    public final void writeLine(String s) {
        Object out = this.stream;
        switch (this.mode) {
            case 0:
                ((PrintStream) out).println((Object) s);
                break;
            default:
                ((PrintWriter) out).println((Object) s);
        }
    }

    public final Object stream;
    public final int mode;
}
