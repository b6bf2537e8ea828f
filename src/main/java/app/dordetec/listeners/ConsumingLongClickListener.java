/*
 * Consumes every long click by returning true, so nothing further handles it.
 */
package app.dordetec.listeners;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
