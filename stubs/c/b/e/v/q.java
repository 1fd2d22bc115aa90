package c.b.e.v;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the document database's app component: keeps one database per database id. */
public class q {
    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final c.b.e.g_2 b;
    public final Context c;
    /** Auth and metadata providers: none here. */
    public final Object d = null, e = null;

    public q(c.b.e.g_2 app) {
        this.b = app;
        this.c = app.a;
    }
}
