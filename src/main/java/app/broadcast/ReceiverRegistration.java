/*
 * Pairs a receiver with its intent filter and a flag for unregistering; toString prints both and
 * adds DEAD once the flag is set.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import app.menu.MenuReceiver;

public final class ReceiverRegistration {
    public boolean unregistered;
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;

    @Override
    public final String toString() {
        // 128 is only the starting capacity; the builder grows if receiver and filter text run
        // longer.
        StringBuilder sb = new StringBuilder(128);
        sb.append("Receiver{");
        sb.append(receiver);
        sb.append(" filter=");
        sb.append(filter);
        if (unregistered) {
            sb.append(" DEAD");
        }
        sb.append("}");
        return sb.toString();
    }

    public ReceiverRegistration(MenuReceiver menuReceiver, IntentFilter intentFilter) {
        this.filter = intentFilter;
        this.receiver = menuReceiver;
    }
}
