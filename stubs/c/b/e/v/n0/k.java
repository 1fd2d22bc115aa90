package c.b.e.v.n0;

/** Stand-in for the document database's internal assertions. */
public final class k {
    public static void c(boolean condition, String message) {
        if (!condition) a(message);
    }

    public static void a(String message) {
        throw new IllegalStateException("Internal assertion failed: " + message);
    }
}
