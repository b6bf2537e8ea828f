/*
 * Computes a value from an InitializerHolder on the first getValue call and caches it. The marker
 * j0_2.s in value means nothing is computed yet. getValue checks it without locking, then again
 * under the lock, so concurrent callers run a successful initializer once. toString never starts
 * the computation.
 */
package common.util;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.Initializers;
import androidx.lifecycle.InitializerHolder;

import java.io.Serializable;

import lang.Checks;

public final class LazyValue implements Serializable {
    public InitializerHolder initializer;
    /**
     * Volatile so a thread that reads a computed value outside the lock also sees it fully set.
     */
    public volatile Object value;
    public final Object lock;

    public final Object getValue() {
        Object obj;
        obj = this.value;
        if (obj == j0_2.s) {
            // Double-checked: compute once under the lock, then drop the initializer.
            synchronized (this.lock) {
                obj = this.value;
                if (obj == j0_2.s) {
                    InitializerHolder init = this.initializer;
                    Checks.checkNotNull(init);
                    // If the initializer throws, value keeps the marker and the initializer is
                    // kept, so the next getValue call tries again.
                    obj = Initializers.invoke(init.function);
                    this.value = obj;
                    this.initializer = null;
                }
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        boolean hasValue;
        if (this.value != j0_2.s) {
            hasValue = true;
        } else {
            hasValue = false;
        }
        if (hasValue) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public LazyValue(InitializerHolder initializer) {
        this.initializer = initializer;
        this.value = j0_2.s;
        // The lock is the instance itself, so outside code synchronizing on this object contends
        // with initialization.
        this.lock = this;
    }
}
