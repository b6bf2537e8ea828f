// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (androidx.core ActivityRecreator's posted runnables).
package androidx.appcompat.widget;

public class j_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public j_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
    }
}
