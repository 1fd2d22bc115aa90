package c.b.e.v.n0;

import c.b.b.b.m.Continuation;

/**
 * Stand-in for the document database's task helpers: b turns success into null, failure into its error.
 */
public final class u {
    public static final Continuation<Void, Void> b = task -> {
        if (!task.s()) throw task.n();
        return null;
    };
}
