package c.b.b.b.a;

/** Stand-in for the ad SDK's ad error. */
public class a_2 {
    public final int code;
    public final String message;

    /**
     * Only a code and a message are kept, while the SDK's ad error also carries a domain and an
     * optional cause.
     */
    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
