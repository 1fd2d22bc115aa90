package c.b.e.e0.m;

import c.b.b.b.h.a.jt2;
import c.b.b.b.m.g_2;

/** Stand-in for the remote-config cache of one container (defaults, fetched or activated). */
public final class ConfigStore {
    /**
     * The container is held in memory only, whereas the library's cache also writes each container
     * to a file and reads it back after a restart.
     */
    private k value;

    /** The current container, or null, as a finished task. */
    public synchronized g_2<k> b() {
        return jt2.f0(value);
    }

    public synchronized g_2<k> c(k container) {
        value = container;
        return jt2.f0(container);
    }
}
