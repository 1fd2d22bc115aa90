package c.b.e.m;

/** Stand-in for the sign-in service's user: z() uid, A() anonymous. */
public abstract class f_2 {
    public abstract String z();

    public abstract boolean A();
}
