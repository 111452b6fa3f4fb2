// Stand-in for the Firestore SDK's FirebaseFirestoreException (firebase-firestore is not served
// here). The in-process store never fails, so listeners always get null.
package com.google.firebase.firestore;

/**
 * Unlike the SDK class, this extends Exception directly and carries no Code.
 */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
