package c.b.b.b.h.a;

import c.b.b.b.a.v.b_2;

/** Stand-in for the ad SDK's start-up status of a manager. */
public final class ro implements b_2 {
    public final to a;

    public ro(to manager) {
        this.a = manager;
    }
}
