package c.b.e.e0;

import c.b.b.b.h.a.jt2;
import c.b.b.b.m.SuccessContinuation;
import c.b.b.b.m.g_2;
import c.b.e.e0.m.k;

/** Stand-in for the remote-config activation: makes the fetched values active; true when they are new. */
public class d_2 implements SuccessContinuation<Void, Boolean> {
    private final j config;

    public d_2(j config) {
        this.config = config;
    }

    @Override
    public g_2<Boolean> a(Void ignored) {
        k fetched = config.g.e.b().o();
        synchronized (config.activated) {
            // Containers are compared by identity here, whereas the library treats a fetched
            // container as new when its fetch time differs from the activated one.
            if (fetched == null || fetched == config.activated.b().o()) {
                return jt2.f0(false);
            }
            config.activated.c(fetched);
        }
        return jt2.f0(true);
    }
}
