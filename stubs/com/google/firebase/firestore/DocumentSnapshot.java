// Stand-in for the Firestore SDK's DocumentSnapshot (firebase-firestore is not served here).
package com.google.firebase.firestore;

import java.util.Map;

/**
 * One document as it was when the snapshot was taken. Values come back as fresh copies.
 */
public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return (Map<String, Object>) FirebaseFirestore.toValue(data);
    }

    public Object get(String field) {
        return data == null ? null : FirebaseFirestore.toValue(data.get(field));
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    /** Maps the fields onto the class through Gson; null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        // Gson ignores Firestore annotations such as @PropertyName and @Exclude, which the real
        // mapper honours.
        return data == null ? null : FirebaseFirestore.gson.fromJson(FirebaseFirestore.gson.toJsonTree(data), valueType);
    }
}
