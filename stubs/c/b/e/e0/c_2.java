package c.b.e.e0;

import c.b.b.b.h.a.jt2;
import c.b.b.b.m.SuccessContinuation;

/** Stand-in for the remote-config continuation that ends storing defaults with no result. */
public final class c_2 {
    public static final SuccessContinuation<c.b.e.e0.m.k, Void> a = container -> jt2.f0(null);
}
