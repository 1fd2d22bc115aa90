package c.b.b.b.m;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's Task: the result of an asynchronous call, with listeners and
 * continuations. d0 is the one implementation.
 */
public abstract class g_2<T> {
    /** Whether the task finished with a result. */
    public abstract boolean s();

    /** The result; throws when the task has not finished or failed. */
    public abstract T o();

    /** The failure, or null. */
    public abstract Exception n();

    public abstract g_2<T> b(Activity activity, c_2<T> listener);

    public abstract g_2<T> c(c_2<T> listener);

    public abstract g_2<T> d(Executor executor, c_2<T> listener);

    public abstract g_2<T> h(Activity activity, e_2 listener);

    public abstract g_2<T> e(Activity activity, d_2 listener);

    public abstract <R> g_2<R> t(SuccessContinuation<T, R> continuation);

    public abstract <R> g_2<R> u(Executor executor, SuccessContinuation<T, R> continuation);

    public abstract <R> g_2<R> m(Executor executor, Continuation<T, g_2<R>> continuation);

    public abstract <R> g_2<R> l(Executor executor, Continuation<T, R> continuation);
}
