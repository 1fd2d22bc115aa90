package c.b.e.v;

import android.app.Activity;

import c.b.b.b.m.g_2;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for the document database's document reference (a is the document's path). */
public class j {
    public final String a;
    public final FirebaseFirestore b;

    public j(String a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    public w b(String name) {
        return b.a(a + "/" + name);
    }

    /** Reads the document once. */
    public g_2<k> c() {
        b.b();
        return b.h.later(new k(this, b.h.doc(a)), null);
    }

    /** Overwrites the document with this data. */
    public g_2<Void> d(Map<String, ?> data) {
        b.b();
        return b.h.c(List.of(b.f.g(data).a(a, c.b.e.v.k0.p.k.c_4)));
    }

    /**
     * Options and activity are ignored, so unlike a real activity-scoped listener this one
     * outlives the activity's stop.
     */
    public t a(Executor executor, c.b.e.v.i0.x.a_2 options, Activity activity, l listener) {
        b.b();
        return b.h.listen(executor, listener, null, this);
    }
}
