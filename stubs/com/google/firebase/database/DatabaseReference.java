// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** Merges: each entry (its key may be a path) replaces that child only. */
    public void updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) {
            FirebaseDatabase.set(path + "/" + e.getKey(), e.getValue());
        }
    }

    /**
     * Later on the main looper: the handler works on the current value, a success is stored, then
     * onComplete gets the stored value.
     */
    public void runTransaction(final Transaction.Handler handler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MutableData data = new MutableData(FirebaseDatabase.get(path));
                // This runs once, on the stored value. Firebase may call it again, first with
                // null.
                Transaction.Result result = handler.doTransaction(data);
                FirebaseDatabase.set(path, result.data.node);
                handler.onComplete(null, true, snapshot());
            }
        });
    }
}
