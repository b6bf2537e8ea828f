package androidx.activity;

import android.content.Context;

import listener.ContextListener;

/**
 * Forwards the context event to g_2.c for the wrapped instance.
 */
public final class c_2 implements ContextListener {

    public final g_2 a;

    @Override
    public final void a(Context context) {
        g_2.c(a);
    }

    public c_2(g_2 activity) {
        this.a = activity;

    }
}
