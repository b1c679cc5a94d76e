/*
 * Part of the Firebase Realtime Database replacement (see FirebaseDatabase): a path in its tree.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class DatabaseReference {
    private final Object value;
    private final Handler handler = new Handler(Looper.getMainLooper());

    DatabaseReference(Object value) {
        this.value = value;
    }

    /** A path below a missing one, or below a plain value, holds nothing. */
    public DatabaseReference child(String path) {
        // The path is used as one key here, while Firebase splits a slash-separated path such as
        // "a/b" into nested children.
        return new DatabaseReference(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    /** Delivers the value at this path on the main thread; the tree never changes afterwards. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        handler.postDelayed(() -> listener.onDataChange(new DataSnapshot(value)), listener, 0);
        return listener;
    }

    /** A delivery not yet made is dropped. */
    public void removeEventListener(ValueEventListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }
}
