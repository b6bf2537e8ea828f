// Stand-in declaration for a library-internal type used by app/menu/MessageHandler (a pending broadcast record).
package records;

import android.content.Intent;

import java.util.ArrayList;

public class Logger2 {
    public final Intent intent;
    public final ArrayList receivers;

    public Logger2(Intent intent, ArrayList receivers) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
