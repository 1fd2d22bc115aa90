package c.b.b.b.m;

/** Stand-in for the task library's success continuation: turns a result into the next task. */
public interface SuccessContinuation<T, R> {
    g_2<R> a(T result) throws Exception;
}
