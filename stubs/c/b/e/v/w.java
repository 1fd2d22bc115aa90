package c.b.e.v;

import android.app.Activity;

import c.b.b.b.m.g_2;
import c.b.e.v.i0.a1;
import c.b.e.v.i0.m0;
import c.b.f.a.s;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the document database's collection reference / query. */
public class w {
    public final m0 a;
    public final FirebaseFirestore b;

    public w(m0 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    public j f(String id) {
        return new j(a.e + "/" + id, b);
    }

    /** Reads the query's documents once. */
    public g_2<y> b() {
        b.b();
        a1 view = new a1(a, b.h.run(a), new c.b.e.v.k0.i(a.b(), List.of()));
        return b.h.later(new y(view, b), null);
    }

    /**
     * As for documents, options and activity are ignored, so the listener outlives the activity's
     * stop.
     */
    public t a(Executor executor, c.b.e.v.i0.x.a_2 options, Activity activity, l listener) {
        b.b();
        return b.h.listen(executor, listener, a, null);
    }

    /** A document id as a query value: the document's path. */
    public s c(Object id) {
        return new s(a.e + "/" + id);
    }

    public void e(c.b.e.v.k0.j orderBy, c.b.e.v.k0.j inequality) {
        if (!orderBy.equals(inequality)) {
            throw new IllegalArgumentException(String.format("Invalid query. The inequality field '%s' must also be the first orderBy() field, which is '%s'.",
                    inequality.i(), orderBy.i()));
        }
    }
}
