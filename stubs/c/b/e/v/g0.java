package c.b.e.v;

import c.b.b.b.m.g_2;
import c.b.e.v.k0.p.e_2;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for the document database's write batch: committed all at once. */
public class g0 {
    private final FirebaseFirestore db;
    private final List<e_2> writes = new ArrayList<>();

    public g0(FirebaseFirestore db) {
        this.db = db;
    }

    /** Updates one field; the document must exist when the batch is committed. */
    public g0 b(j ref, String field, Object value) {
        db.d(ref);
        c.b.e.v.k0.j path = n.a(field).a;
        Map<String, Object> data = new HashMap<>();
        path.put(data, db.f.f(value, false).a);
        writes.add(new e_2(ref.a, new c.b.e.v.k0.p.k(true), data, Set.of(path)));
        return this;
    }

    /**
     * Unlike the real batch, this one is never marked committed, so reuse is not rejected.
     */
    public g_2<Void> a() {
        db.b();
        return db.h.c(writes);
    }
}
