package c.b.e.r.e;

/** Stand-in for invite-link data: o, the deep link. */
public class a_2 {
    public final String o;

    public a_2(String o) {
        this.o = o;
    }
}
