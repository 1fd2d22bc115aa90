package c.b.e.v.i0;

import c.b.e.v.k0.f_2;
import c.b.e.v.k0.j;
import c.b.f.a.s;

import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the document database's core query: the documents directly in collection e that
 * pass the filters d and have the orderBy fields a, ordered by those, then by path.
 */
public final class m0 {
    public final List<l0> a;
    public final List<z> d;
    public final String e, f;
    public final long g;
    public final int h;
    public final Object i, j_2;

    public m0(String e, String f, List<z> d, List<l0> a, long g, int h, Object i, Object j_2) {
        this.e = e;
        this.f = f;
        this.d = d;
        this.a = a;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j_2 = j_2;
    }

    public b_2 b() {
        return new b_2();
    }

    public j c() {
        return a.isEmpty() ? null : a.get(0).b;
    }

    /** The field of the first inequality filter, or null. */
    public j g() {
        for (z filter : d) {
            if (filter instanceof y && ((y) filter).e()) return ((y) filter).d();
        }
        return null;
    }

    /**
     * Filters are not checked, unlike the real document-query test, which also needs the filter
     * list to be empty.
     */
    public boolean i() {
        return f == null && e.split("/").length % 2 == 0;
    }

    public boolean matches(f_2 doc) {
        String key = doc.getKey();
        return key.startsWith(e + "/") && key.indexOf('/', e.length() + 1) < 0
                && a.stream().allMatch(order -> doc.field(order.b) != null)
                && d.stream().allMatch(filter -> filter.matches(doc));
    }

    public final class b_2 implements Comparator<f_2> {
        @Override
        public int compare(f_2 one, f_2 two) {
            for (l0 order : a) {
                int result = s.compare(one.field(order.b), two.field(order.b));
                if (result != 0) return order.a == l0.a_2.ASCENDING ? result : -result;
            }
            return one.getKey().compareTo(two.getKey());
        }
    }
}
