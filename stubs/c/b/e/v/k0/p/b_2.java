package c.b.e.v.k0.p;

/** Stand-in for the document database's delete mutation. */
public class b_2 extends e_2 {
    public b_2(String key, k precondition) {
        super(key, precondition, null, null);
    }
}
