// Stand-in for the Firestore SDK's CollectionReference (firebase-firestore is not served here).
package com.google.firebase.firestore;

import android.app.Activity;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Joins any path unchecked, whereas Firestore throws on an empty or invalid one.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.addListener(path, true, listener);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        return firestore.addListener(activity, path, true, listener);
    }
}
