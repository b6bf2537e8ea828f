// Stand-in declaration for a library-internal type used by app/broadcast/ReceiverRegistration (a BroadcastReceiver).
package app.menu;

import android.content.BroadcastReceiver;

public abstract class MenuReceiver extends BroadcastReceiver {
}
