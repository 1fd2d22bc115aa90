package c.b.e.v;

import java.util.Set;

/** Stand-in for the document database's set options: merge flag and field mask. */
public final class a0 {
    public static final a0 c_4 = new a0(false, null);

    public final boolean a;
    public final Set<c.b.e.v.k0.j> b;

    private a0(boolean a, Set<c.b.e.v.k0.j> b) {
        this.a = a;
        this.b = b;
    }
}
