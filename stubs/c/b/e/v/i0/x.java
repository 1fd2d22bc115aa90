package c.b.e.v.i0;

/** Stand-in for the document database's event manager; only its listen options are used. */
public final class x {
    /** Listen options: document metadata changes, query metadata changes, wait for the server. */
    public static final class a_2 {
        public boolean a, b, c;
    }
}
