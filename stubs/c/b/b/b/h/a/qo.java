package c.b.b.b.h.a;

import c.b.b.b.a.v.c_2;

/** Stand-in for the ad SDK's task that gives a start-up listener the manager's status. */
public final class qo implements Runnable {
    private final to manager;
    private final c_2 listener;

    public qo(to manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.g);
    }
}
