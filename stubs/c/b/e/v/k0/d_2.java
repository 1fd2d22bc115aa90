package c.b.e.v.k0;

import java.util.List;

/** Stand-in for the document database's base path: a list of segments, equal by value. */
public abstract class d_2 {
    public final List<String> a;

    protected d_2(List<String> a) {
        this.a = List.copyOf(a);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && a.equals(((d_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
