/*
 * Stand-in for Firebase Cloud Messaging's service base class (Google's push service can't be had
 * here): the app's service overrides the two callbacks; a message or a new token is handed to it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
