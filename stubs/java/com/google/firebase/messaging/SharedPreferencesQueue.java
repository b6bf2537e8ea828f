// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (firebase-messaging SharedPreferencesQueue).
package com.google.firebase.messaging;

public class SharedPreferencesQueue {
    public Object internalQueue;
    public Object sharedPreferences;
    public Object queueName;
    public Object itemSeparator;
}
