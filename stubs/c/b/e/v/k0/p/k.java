package c.b.e.v.k0.p;

/**
 * Stand-in for the document database's write precondition: a is whether the document must
 * exist (null: no condition).
 */
public final class k {
    public static final k c_4 = new k(null);

    public final Boolean a;

    public k(Boolean a) {
        this.a = a;
    }
}
