// Stand-in for Cloud Firestore's DocumentSnapshot: a document id and its fields.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DocumentSnapshot {
    final String id;
    final JsonObject fields;

    DocumentSnapshot(String id, JsonObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public <T> T toObject(Class<T> type) {
        return new Gson().fromJson(fields, type);
    }
}
