package c.b.e.m.u;

import c.b.e.m.f_2;

/** Stand-in for the sign-in service's user class; w: the user was just created. */
public final class j0 extends f_2 {
    public boolean w = true;
    private final String uid;
    private final boolean anonymous;

    public j0(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    @Override
    public String z() {
        return uid;
    }

    @Override
    public boolean A() {
        return anonymous;
    }
}
