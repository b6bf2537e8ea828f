package androidx.activity;

import androidx.lifecycle.t0_2;

/**
 * Plain holder with two mutable public fields.
 */
public final class f_2 {
    public t0_2 b;
    public Object a;
}
