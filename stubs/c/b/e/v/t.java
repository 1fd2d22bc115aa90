package c.b.e.v;

import c.b.e.v.i0.a1;
import c.b.e.v.i0.m0;
import c.b.e.v.k0.f_2;
import c.b.e.v.k0.i;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Stand-in for the document database's listener registration: watches one query or one
 * document and sends a snapshot first and then whenever what it watches changes.
 */
public class t {
    private final FirebaseFirestore db;
    private final Executor executor;
    private final l listener;
    private final m0 query;
    private final j ref;
    private i lastSet;
    private f_2 lastDoc;
    private boolean started;
    private volatile boolean removed;

    public t(FirebaseFirestore db, Executor executor, l listener, m0 query, j ref) {
        this.db = db;
        this.executor = executor;
        this.listener = listener;
        this.query = query;
        this.ref = ref;
    }

    /** Compares with the store and sends a snapshot if this is the first or something changed. */
    public synchronized void update() {
        Object value;
        if (ref != null) {
            f_2 now = db.h.doc(ref.a);
            // Only data changes count: no snapshot is ever sent for metadata alone, which the real
            // listener does when metadata changes are included.
            if (started && Objects.equals(now == null ? null : now.data, lastDoc == null ? null : lastDoc.data)) return;
            lastDoc = now;
            value = new k(ref, now);
        } else {
            i now = db.h.run(query);
            a1 view = new a1(query, now, started ? lastSet : new i(query.b(), List.of()));
            if (started && view.d.isEmpty()) return;
            lastSet = now;
            value = new y(view, db);
        }
        started = true;
        executor.execute(() -> {
            if (!removed) listener.a(value, null);
        });
    }

    public void remove() {
        removed = true;
        db.h.unlisten(this);
    }
}
