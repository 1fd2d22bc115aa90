package c.b.e.v;

/** Stand-in for the document database's settings (compared by value) and their builder. */
public final class p {
    public final boolean c;

    private p(b_2 builder) {
        this.c = builder.c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p && ((p) o).c == c;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(c);
    }

    public static final class b_2 {
        public boolean c = true;

        public p a() {
            return new p(this);
        }
    }
}
