package c.b.e.e0;

import c.b.b.b.m.SuccessContinuation;

/** Stand-in for the remote-config continuation that ends storing defaults with no result: the same step as b_2.a. */
public final class c_2 {
    public static final SuccessContinuation<c.b.e.e0.m.k, Void> a = b_2.a;
}
