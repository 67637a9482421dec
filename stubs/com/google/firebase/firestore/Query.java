// Stand-in for Cloud Firestore's Query (firebase-firestore): documents of one collection whose fields
// equal the given values.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Results come in insertion order, where Firestore sorts by document id; fields match by
 * Objects.equals, so 5 and 5L differ, which Firestore treats as one number.
 */
public class Query {
    final FirebaseFirestore firestore;
    final String collection;
    private final Map<String, Object> equalities;

    Query(FirebaseFirestore firestore, String collection, Map<String, Object> equalities) {
        this.firestore = firestore;
        this.collection = collection;
        this.equalities = equalities;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(equalities);
        more.put(field, value);
        return new Query(firestore, collection, more);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> doc : firestore.documents(collection).entrySet()) {
                boolean matches = true;
                for (Map.Entry<String, Object> condition : equalities.entrySet()) {
                    if (!doc.getValue().containsKey(condition.getKey())
                            || !Objects.equals(doc.getValue().get(condition.getKey()), condition.getValue())) {
                        matches = false;
                    }
                }
                if (matches) found.add(new QueryDocumentSnapshot(doc.getKey(), new LinkedHashMap<>(doc.getValue())));
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
