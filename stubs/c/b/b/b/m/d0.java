package c.b.b.b.m;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's task implementation: completed once, later, with b(result) or
 * a(exception). Listeners added before completion run on completion, those added after run at
 * once, each through its executor.
 */
public final class d0<T> extends g_2<T> {
    private static final Executor DIRECT = Runnable::run;

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void b(T value) {
        complete(value, null);
    }

    public void a(Exception error) {
        complete(null, error);
    }

    private void complete(T value, Exception error) {
        List<Runnable> ready;
        synchronized (waiting) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : ready) {
            runnable.run();
        }
    }

    private g_2<T> whenDone(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (waiting) {
            if (!complete) {
                waiting.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    @Override
    public boolean s() {
        synchronized (waiting) {
            return complete && exception == null;
        }
    }

    @Override
    public T o() {
        synchronized (waiting) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception n() {
        synchronized (waiting) {
            return exception;
        }
    }

    @Override
    public g_2<T> b(Activity activity, c_2<T> listener) {
        // The activity is ignored, so the listener stays registered; the real task library removes
        // an activity-scoped listener when that activity stops. The same holds for h and e below.
        return d(i.a, listener);
    }

    @Override
    public g_2<T> c(c_2<T> listener) {
        return d(i.a, listener);
    }

    @Override
    public g_2<T> d(Executor executor, c_2<T> listener) {
        return whenDone(executor, () -> listener.a(this));
    }

    @Override
    public g_2<T> h(Activity activity, e_2 listener) {
        return whenDone(i.a, () -> {
            if (s()) {
                listener.d(result);
            }
        });
    }

    @Override
    public g_2<T> e(Activity activity, d_2 listener) {
        return whenDone(i.a, () -> {
            if (exception != null) {
                listener.c(exception);
            }
        });
    }

    @Override
    public <R> g_2<R> t(SuccessContinuation<T, R> continuation) {
        return u(i.a, continuation);
    }

    @Override
    public <R> g_2<R> u(Executor executor, SuccessContinuation<T, R> continuation) {
        return m(executor, task -> task.s() ? continuation.a(task.o()) : relayFailure());
    }

    @Override
    public <R> g_2<R> m(Executor executor, Continuation<T, g_2<R>> continuation) {
        d0<R> next = new d0<>();
        whenDone(executor, () -> {
            try {
                g_2<R> following = continuation.a(this);
                if (following == null) {
                    next.a(new NullPointerException("Continuation returned null"));
                    return;
                }
                following.d(DIRECT, done -> {
                    if (done.s()) {
                        next.b(done.o());
                    } else {
                        next.a(done.n());
                    }
                });
            } catch (Exception e) {
                next.a(e);
            }
        });
        return next;
    }

    @Override
    public <R> g_2<R> l(Executor executor, Continuation<T, R> continuation) {
        d0<R> next = new d0<>();
        whenDone(executor, () -> {
            try {
                next.b(continuation.a(this));
            } catch (Exception e) {
                next.a(e);
            }
        });
        return next;
    }

    private <R> g_2<R> relayFailure() {
        d0<R> failed = new d0<>();
        failed.a(exception);
        return failed;
    }
}
