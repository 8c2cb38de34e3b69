// Stand-in for Firebase Realtime Database's Query: orderByChild (children lacking the child
// first, then false, true, numbers, strings, objects; the key breaks ties), startAt(value, key),
// limitToFirst; a single-value listener is answered later on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final String path;
    private String orderBy;
    private boolean hasStart;
    private double startValue;
    private String startKey;
    private int limit;

    Query(String path) {
        this.path = String.join("/", FirebaseDatabase.segments(path));
    }

    private Query copy() {
        Query q = new Query(path);
        q.orderBy = orderBy;
        q.hasStart = hasStart;
        q.startValue = startValue;
        q.startKey = startKey;
        q.limit = limit;
        return q;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    /**
     * Calling this again just replaces the child to order by, where Firebase throws when a query
     * gets a second orderBy.
     */
    public Query orderByChild(String child) {
        Query q = copy();
        q.orderBy = child;
        return q;
    }

    public Query startAt(double value, String key) {
        Query q = copy();
        q.hasStart = true;
        q.startValue = value;
        q.startKey = key;
        return q;
    }

    /**
     * A limit of zero or below means no limit here, where Firebase throws IllegalArgumentException
     * for a limit that isn't positive.
     */
    public Query limitToFirst(int limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    /**
     * Does nothing in this stub, where Firebase keeps this location's data synced on the device.
     */
    public void keepSynced(boolean keepSynced) {
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (FirebaseDatabase.readsDenied) {
                    listener.onCancelled(new DatabaseError());
                } else {
                    listener.onDataChange(snapshot());
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        Object node = Values.toTree(FirebaseDatabase.get(path));
        String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        if (orderBy == null || !(node instanceof Map)) {
            return new DataSnapshot(key, node);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        Comparator<Map.Entry<String, Object>> order = new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int r = Values.compareValues(childValue(a.getValue()), childValue(b.getValue()));
                return r != 0 ? r : Values.KEY_ORDER.compare(a.getKey(), b.getKey());
            }
        };
        Collections.sort(children, order);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            if (hasStart) {
                int r = Values.compareValues(childValue(child.getValue()), startValue);
                if (r < 0 || (r == 0 && startKey != null && Values.KEY_ORDER.compare(child.getKey(), startKey) < 0)) {
                    continue;
                }
            }
            if (limit > 0 && result.size() == limit) {
                break;
            }
            result.put(child.getKey(), child.getValue());
        }
        return new DataSnapshot(key, result.isEmpty() ? null : result);
    }

    private Object childValue(Object node) {
        for (String key : FirebaseDatabase.segments(orderBy)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }
}
