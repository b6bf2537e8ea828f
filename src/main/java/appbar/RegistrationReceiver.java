package appbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The home screen's receiver for "registrationComplete" (kind 4, target MainActivity). It is
 * registered while the screen is in front; the code gives it no work on receipt.
 */
public final class RegistrationReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public RegistrationReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The intent comes from MessagingService.onNewToken, which puts the new token under the
     * "token" extra.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
