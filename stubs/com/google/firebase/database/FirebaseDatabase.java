// Stand-in for Firebase Realtime Database's FirebaseDatabase: the whole database is one in-memory
// tree, loaded on first use from the JSON file named by the system property
// "firebase.database.file" (default: stubs/database-sample.json, relative to the working dir).
package com.google.firebase.database;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private static Object root;
    private static boolean loaded;
    /** Test hook: while true, every single-value read is refused (onCancelled). */
    public static boolean readsDenied;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** Test hook: forgets the tree, so the next read loads the file the property names again. */
    public static void reset() {
        root = null;
        loaded = false;
    }

    /**
     * Ignored here. Firebase caches to disk and throws if this call comes after the instance is
     * first used.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference(String path) {
        // This stub does not check the path. Firebase throws on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(path);
    }

    static List<String> segments(String path) {
        return Arrays.asList(path.replaceAll("^/+|/+$", "").split("/+"));
    }

    private static Object root() {
        if (!loaded) {
            String file = System.getProperty("firebase.database.file", "stubs/database-sample.json");
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                root = Values.toTree(new Gson().fromJson(reader, Object.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            loaded = true;
        }
        return root;
    }

    /** The node at the path (a map of children or a leaf), or null. */
    static Object get(String path) {
        Object node = root();
        for (String key : segments(path)) {
            if (!key.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
        }
        return node;
    }

    /** Replaces the node at the path with the value (null removes it); empty parents go too. */
    static void set(String path, Object value) {
        List<String> keys = segments(path);
        root = put(root(), keys.get(0).isEmpty() ? keys.subList(1, keys.size()) : keys, Values.toTree(value));
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> keys, Object value) {
        if (keys.isEmpty()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<String, Object>(Values.KEY_ORDER);
        Object child = put(map.get(keys.get(0)), keys.subList(1, keys.size()), value);
        if (child == null) {
            map.remove(keys.get(0));
        } else {
            map.put(keys.get(0), child);
        }
        return map.isEmpty() ? null : map;
    }
}
