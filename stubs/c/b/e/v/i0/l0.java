package c.b.e.v.i0;

import c.b.e.v.k0.j;

/** Stand-in for the document database's query orderBy: direction and field. */
public final class l0 {
    public enum a_2 { ASCENDING, DESCENDING }

    public final a_2 a;
    public final j b;

    public l0(a_2 a, j b) {
        this.a = a;
        this.b = b;
    }
}
