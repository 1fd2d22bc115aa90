package c.b.e.e0;

/** Stand-in for the remote-config settings: a, the minimum interval between fetches in seconds. */
public class k {
    public final long a;

    public k(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public long a = c.b.e.e0.m.l.i;
    }
}
