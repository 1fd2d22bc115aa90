package c.b.b.b.h.a;

import c.b.b.b.m.d0;
import c.b.b.b.m.g_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for the play-services helper that checks arguments and makes finished tasks. */
public final class jt2 {
    public static <T> T w(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> g_2<T> f0(T value) {
        d0<T> task = new d0<>();
        task.b(value);
        return task;
    }

    public static <T> g_2<T> f(Executor executor, Callable<T> callable) {
        d0<T> task = new d0<>();
        executor.execute(() -> {
            try {
                task.b(callable.call());
            } catch (Exception e) {
                task.a(e);
            }
        });
        return task;
    }
}
