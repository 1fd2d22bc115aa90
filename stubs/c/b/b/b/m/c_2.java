package c.b.b.b.m;

/** Stand-in for the task library's completion listener. */
public interface c_2<T> {
    void a(g_2<T> task);
}
