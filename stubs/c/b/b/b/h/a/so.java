package c.b.b.b.h.a;

import c.b.b.b.a.v.c_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's start-up done listener: marks the manager started, tells the waiting listeners. */
public final class so {
    private final to manager;

    public so(to manager) {
        this.manager = manager;
    }

    public void a() {
        List<c_2> waiting;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            manager.g = new ro(manager);
            waiting = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (c_2 listener : waiting) {
            m90.b.post(new qo(manager, listener));
        }
    }
}
