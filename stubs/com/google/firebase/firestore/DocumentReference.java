// Stand-in for the Firestore SDK's DocumentReference (firebase-firestore is not served here).
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Already complete; listeners added to it still run on the main thread. */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.getDocument(path));
    }

    /**
     * The write is stored at once and the task is already done; the real task completes only once
     * the server commits the write.
     */
    public Task<Void> set(Object data) {
        firestore.setDocument(path, data, false);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        firestore.setDocument(path, data, options.merge);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.addListener(path, false, listener);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        return firestore.addListener(activity, path, false, listener);
    }
}
