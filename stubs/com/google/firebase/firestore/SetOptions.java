// Stand-in for the Firestore SDK's SetOptions (firebase-firestore is not served here).
package com.google.firebase.firestore;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /**
     * Only merge exists here; the SDK also offers mergeFields.
     */
    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
