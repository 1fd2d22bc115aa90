package c.b.e.m.u;

/** Stand-in for the sign-in service's result: the signed-in user. */
public final class e0 {
    public final j0 a;

    public e0(j0 user) {
        this.a = user;
    }
}
