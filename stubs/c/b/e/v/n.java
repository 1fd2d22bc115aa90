package c.b.e.v;

import java.util.Arrays;

/** Stand-in for the document database's public field path (a dotted name). */
public final class n {
    public final c.b.e.v.k0.j a;

    private n(c.b.e.v.k0.j a) {
        this.a = a;
    }

    public static n a(String name) {
        // Unlike the real one, empty segments are not rejected.
        return new n(new c.b.e.v.k0.j(Arrays.asList(name.split("\\.", -1))));
    }
}
