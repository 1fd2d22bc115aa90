package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

/** Stand-in for the analytics client: each event goes to the log, tag "FirebaseAnalytics", as "name {key=value, ...}". */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void a(String name, Bundle params) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (String key : params.keySet()) {
            sorted.put(key, params.get(key));
        }
        // Only logs; nothing is sent, unlike the real client.
        Log.i("FirebaseAnalytics", name + " " + sorted);
    }
}
