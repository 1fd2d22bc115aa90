package c.b.b.b.a.x;

/** Stand-in for the ad SDK's full-screen ad load callback. */
public abstract class b_2 {
    /** The load failed. */
    public abstract void a(c.b.b.b.a.l error);

    /** The ad (an a_2) has loaded. */
    public abstract void b(Object ad);
}
