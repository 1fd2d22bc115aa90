package c.b.e.v.k0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Stand-in for the document database's document set: documents kept in a query's order. */
public final class i {
    public final List<f_2> n;
    private final Comparator<f_2> order;

    public i(Comparator<f_2> order, List<f_2> docs) {
        List<f_2> sorted = new ArrayList<>(docs);
        sorted.sort(order);
        this.n = Collections.unmodifiableList(sorted);
        this.order = order;
    }

    /** The position of the document with this path, or -1. */
    public int g(String key) {
        for (int at = 0; at < n.size(); at++) {
            if (n.get(at).getKey().equals(key)) return at;
        }
        return -1;
    }

    public i q(String key) {
        List<f_2> docs = new ArrayList<>(n);
        docs.removeIf(doc -> doc.getKey().equals(key));
        return new i(order, docs);
    }

    public i d(f_2 doc) {
        List<f_2> docs = new ArrayList<>(q(doc.getKey()).n);
        docs.add(doc);
        return new i(order, docs);
    }
}
