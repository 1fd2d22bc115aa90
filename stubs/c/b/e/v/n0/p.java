package c.b.e.v.n0;

import java.util.concurrent.Executor;

/** Stand-in for the document database's executors: a the main looper, b the calling thread. */
public final class p {
    public static final Executor a = c.b.b.b.m.i.a;
    public static final Executor b = Runnable::run;
}
