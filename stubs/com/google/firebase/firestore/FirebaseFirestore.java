// Stand-in for Cloud Firestore: a local document store read from the JSON file named by "firestore.data" / FIRESTORE_DATA.
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }
}
