package c.b.e.v;

import c.b.e.v.k0.f_2;

import com.google.firebase.firestore.FirebaseFirestore;

/** Stand-in for the document database's snapshot of a document in a query result. */
public class x extends k {
    private x(j ref, f_2 doc) {
        super(ref, doc);
    }

    public static x f(FirebaseFirestore db, f_2 doc, boolean fromCache, boolean hasPendingWrites) {
        // Both flags are dropped; real snapshots keep them.
        return new x(new j(doc.getKey(), db), doc);
    }

    /** The document id. */
    public String b() {
        return doc.getKey().substring(doc.getKey().lastIndexOf('/') + 1);
    }
}
