// Stand-in for Cloud Firestore's Query: orders, pages and limits the documents of a collection path in the local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String path;
    private String field;
    private Direction direction = Direction.ASCENDING;
    private long limit = -1;
    private DocumentSnapshot after;

    Query(String path) {
        this.path = path;
    }

    public Query limit(long limit) {
        Query q = copy();
        // Here a limit of zero gives an empty page and a negative one means no limit, while
        // Firestore rejects any limit that is not positive.
        q.limit = limit;
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        // Replaces any earlier ordering in this stub, whereas Firestore adds each orderBy call as
        // a further sort key.
        q.field = field;
        q.direction = direction;
        return q;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        Query q = copy();
        q.after = snapshot;
        return q;
    }

    private Query copy() {
        Query q = new Query(path);
        q.field = field;
        q.direction = direction;
        q.limit = limit;
        q.after = after;
        return q;
    }

    /** Completed at once; the real Task delivers listeners on the main looper. */
    public Task<QuerySnapshot> get() {
        try {
            List<DocumentSnapshot> docs = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : load().entrySet()) {
                JsonObject fields = e.getValue().getAsJsonObject();
                if (field == null || fields.has(field)) {
                    docs.add(new DocumentSnapshot(e.getKey(), fields));
                }
            }
            Collections.sort(docs, new Comparator<DocumentSnapshot>() {
                @Override
                public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                    return Query.this.compare(a, b);
                }
            });
            List<DocumentSnapshot> page = new ArrayList<>();
            for (DocumentSnapshot d : docs) {
                if ((after == null || compare(d, after) > 0) && (limit < 0 || page.size() < limit)) {
                    page.add(d);
                }
            }
            return Tasks.forResult(new QuerySnapshot(page));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private JsonObject load() throws Exception {
        String file = System.getProperty("firestore.data", System.getenv("FIRESTORE_DATA"));
        if (file == null || !new File(file).exists()) {
            return new JsonObject();
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject docs = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject(path);
            return docs == null ? new JsonObject() : docs;
        }
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        int c = field == null ? 0 : compareValues(a.fields.get(field), b.fields.get(field));
        if (c == 0) {
            c = a.id.compareTo(b.id);
        }
        return direction == Direction.DESCENDING ? -c : c;
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || rank(a) == 0) {
            return c;
        }
        if (rank(a) == 1) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return text(a).compareTo(text(b));
    }

    private static int rank(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        // Booleans rank with strings here and compare as their text, unlike Firestore, which sorts
        // booleans before numbers.
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? 1 : 2;
    }

    private static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
