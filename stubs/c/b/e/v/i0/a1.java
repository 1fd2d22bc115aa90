package c.b.e.v.i0;

import c.b.e.v.k0.f_2;
import c.b.e.v.k0.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the document database's view snapshot: the query's documents now (b), before
 * (c_4), and the changes between them (d): removed ones first, then added and modified ones in
 * query order.
 */
public final class a1 {
    public final m0 a;
    public final i b, c_4;
    public final List<v> d;
    /**
     * Always false and empty here, where the real snapshot marks cached results and documents with
     * pending local writes.
     */
    public final boolean e = false;
    public final Set<String> f = Collections.emptySet();
    public final boolean h = true;

    public a1(m0 query, i now, i previous) {
        this.a = query;
        this.b = now;
        this.c_4 = previous;
        List<v> changes = new ArrayList<>();
        for (f_2 old : previous.n) {
            if (now.g(old.getKey()) < 0) changes.add(new v(v.a_2.REMOVED, old));
        }
        for (f_2 doc : now.n) {
            int at = previous.g(doc.getKey());
            if (at < 0) changes.add(new v(v.a_2.ADDED, doc));
            else if (!previous.n.get(at).data.equals(doc.data)) changes.add(new v(v.a_2.MODIFIED, doc));
        }
        this.d = Collections.unmodifiableList(changes);
    }
}
