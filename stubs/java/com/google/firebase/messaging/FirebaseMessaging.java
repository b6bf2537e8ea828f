/*
 * Stand-in for Firebase Cloud Messaging (Google's push service can't be had here): getToken() answers
 * with this device's token, made once and kept in the app's own storage, like the real registration.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseMessaging {
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        // The real SDK takes the application from its init provider; the running process has it.
        try {
            // A new instance per call; Firebase returns one shared instance.
            return new FirebaseMessaging((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FirebaseMessaging needs a running application", e);
        }
    }

    /** Completes off the calling thread, as the real token fetch does. */
    public Task<String> getToken() {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new Thread(() -> {
            SharedPreferences store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            synchronized (FirebaseMessaging.class) {
                String token = store.getString("token", null);
                if (token == null) {
                    token = UUID.randomUUID().toString();
                    store.edit().putString("token", token).commit();
                }
                source.setResult(token);
            }
        }).start();
        return source.getTask();
    }
}
