package c.b.b.b.m;

/** Stand-in for the task library's continuation: runs when a task ends, whatever the outcome. */
public interface Continuation<T, R> {
    R a(g_2<T> task) throws Exception;
}
