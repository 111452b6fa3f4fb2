// Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore), which no registry here
// serves: an in-process document store, process-wide and in memory.
package com.google.firebase.firestore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Documents are field maps keyed by their path ("Users/abc", "Conf/App/AppsList/x"). Writes apply
 * at once; listeners get the new state posted to the main looper, as the real SDK delivers them.
 */
public class FirebaseFirestore {
    /**
     * One store per process, held only in memory and starting empty; the real instance syncs with
     * a server and can persist to disk.
     */
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    static final Gson gson = new Gson();

    /** A stored map is replaced on each write, never changed, so snapshots can share it. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized DocumentSnapshot getDocument(String path) {
        return new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), documents.get(path));
    }

    synchronized QuerySnapshot getCollection(String path) {
        List<DocumentSnapshot> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            if (parentOf(entry.getKey()).equals(path)) {
                list.add(new DocumentSnapshot(entry.getKey().substring(path.length() + 1), entry.getValue()));
            }
        }
        return new QuerySnapshot(list);
    }

    /**
     * Stores a bean or map as a field map; with merge, its fields go over the stored ones. The
     * document's listeners and its collection's listeners hear of a change.
     */
    @SuppressWarnings("unchecked")
    synchronized void setDocument(String path, Object data, boolean merge) {
        Map<String, Object> fields = (Map<String, Object>) toValue(data);
        Map<String, Object> old = documents.get(path);
        if (merge && old != null) {
            fields = merge(old, fields);
        }
        documents.put(path, fields);
        if (!fields.equals(old)) {
            for (Registration registration : registrations) {
                if (registration.path.equals(path) || registration.path.equals(parentOf(path))) {
                    deliver(registration);
                }
            }
        }
    }

    synchronized ListenerRegistration addListener(String path, boolean collection, EventListener listener) {
        Registration registration = new Registration(path, collection, listener);
        registrations.add(registration);
        deliver(registration);
        return registration;
    }

    /** The activity form: the listener is removed when the activity stops. */
    ListenerRegistration addListener(Activity activity, String path, boolean collection, EventListener listener) {
        ListenerRegistration registration = addListener(path, collection, listener);
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityScope(activity, registration));
        return registration;
    }

    /** Takes the snapshot now and hands it to the listener on the main thread. */
    private void deliver(final Registration registration) {
        final Object snapshot = registration.collection ? getCollection(registration.path) : getDocument(registration.path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (registration.active) {
                    // The error is always null in this stub; the real SDK can report one, such as
                    // a permission denial.
                    registration.listener.onEvent(snapshot, null);
                }
            }
        });
    }

    private static String parentOf(String path) {
        return path.substring(0, Math.max(path.lastIndexOf('/'), 0));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> old, Map<String, Object> fields) {
        Map<String, Object> merged = new HashMap<>(old);
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Object previous = merged.get(entry.getKey());
            merged.put(entry.getKey(), previous instanceof Map && entry.getValue() instanceof Map
                    ? merge((Map<String, Object>) previous, (Map<String, Object>) entry.getValue()) : entry.getValue());
        }
        return merged;
    }

    /**
     * A fresh copy in the types Firestore hands back: whole numbers as Long, others as Double,
     * lists as ArrayList, maps as HashMap; a bean becomes a map of its fields through Gson.
     */
    static Object toValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toValue(item));
            }
            return list;
        }
        // A bean is read through Gson, field by field including private ones, where the real SDK
        // maps public getters and fields.
        return fromJson(gson.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        return toValue(primitive.getAsNumber());
    }

    private class Registration implements ListenerRegistration {
        final String path;
        final boolean collection;
        final EventListener listener;
        volatile boolean active = true;

        Registration(String path, boolean collection, EventListener listener) {
            this.path = path;
            this.collection = collection;
            this.listener = listener;
        }

        @Override
        public void remove() {
            synchronized (FirebaseFirestore.this) {
                active = false;
                registrations.remove(this);
            }
        }
    }
}
