package c.b.e.v.i0;

import c.b.e.v.k0.f_2;

/** Stand-in for the document database's view change: type and document. */
public final class v {
    public enum a_2 { REMOVED, ADDED, MODIFIED, METADATA }

    public final a_2 a;
    public final f_2 b;

    public v(a_2 a, f_2 b) {
        this.a = a;
        this.b = b;
    }
}
