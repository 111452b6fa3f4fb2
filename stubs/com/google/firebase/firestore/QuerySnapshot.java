// Stand-in for the Firestore SDK's QuerySnapshot (firebase-firestore is not served here).
package com.google.firebase.firestore;

import java.util.List;

/**
 * The documents of one collection, ordered by id.
 */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    /**
     * The SDK class is also Iterable and has size and isEmpty; this stub has only this getter.
     */
    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
