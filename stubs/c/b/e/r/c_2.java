package c.b.e.r;

/** Stand-in for pending invite-link data: a, whose o is the deep link. */
public class c_2 {
    public final c.b.e.r.e.a_2 a;

    public c_2(c.b.e.r.e.a_2 a) {
        this.a = a;
    }
}
