package c.b.e.v;

import c.b.e.v.i0.a1;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Iterator;
import java.util.List;

/** Stand-in for the document database's query snapshot: its documents, in query order. */
public class y implements Iterable<x> {
    public final a1 o;
    public final FirebaseFirestore p;
    /** Document changes, built by the reader and kept for the mode r. */
    public List<h_2> q;
    public u r;

    public y(a1 o, FirebaseFirestore p) {
        this.o = o;
        this.p = p;
    }

    @Override
    public Iterator<x> iterator() {
        return o.b.n.stream().map(doc -> x.f(p, doc, o.e, o.f.contains(doc.getKey()))).iterator();
    }
}
