package c.b.b.b.a;

/** Stand-in for the ad SDK's ad load error. */
public final class l extends a_2 {
    public l(int code, String message) {
        super(code, message);
    }
}
