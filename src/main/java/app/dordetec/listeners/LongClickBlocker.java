/*
 * Consumes every long click so no other handler runs; the int argument is ignored.
 */
package app.dordetec.listeners;

import android.view.View;

public final class LongClickBlocker implements View.OnLongClickListener {
    public LongClickBlocker(int i) {
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
