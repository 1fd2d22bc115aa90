package c.b.b.b.h.g;

import c.b.e.m.k0;
import c.b.e.m.u.e0;

/** Stand-in for a sign-in request: e(app) the app, c(callback) told of the signed-in user, a() runs it. */
public abstract class qi {
    protected c.b.e.g_2 app;
    protected k0 callback;

    public void e(c.b.e.g_2 app) {
        this.app = app;
    }

    public void c(k0 callback) {
        this.callback = callback;
    }

    public abstract e0 a();
}
