package c.b.b.b.a;

/** Stand-in for the ad SDK's full-screen content callback. */
public abstract class k {
    /** The ad was dismissed. */
    public abstract void a();

    /** The ad could not be shown. */
    public abstract void b(a_2 error);

    /** The ad was shown. */
    public abstract void c();
}
