// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (androidx.core ActivityRecreator's two posted runnables, picked by kind).
package compat;

public class RecreateRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public RecreateRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
