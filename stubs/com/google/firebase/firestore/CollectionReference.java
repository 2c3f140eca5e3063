// Stand-in for Cloud Firestore's CollectionReference: a query over all documents of a collection path.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id);
    }
}
