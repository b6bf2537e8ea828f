/*
 * Stand-in for Firebase Cloud Messaging's message (Google's push service can't be had here): the
 * data payload of a push, as key/value strings.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Keeps reserved keys Firebase's getData drops.
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
