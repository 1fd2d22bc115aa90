package c.b.b.b.h.a;

/** Stand-in for the ad SDK's flag registry: d.c.a(flag) reads a flag. */
public final class em {
    public static final em d = new em();

    public final Reader c = new Reader();

    public static final class Reader {
        public <T> T a(vp<T> flag) {
            return flag.a;
        }
    }
}
