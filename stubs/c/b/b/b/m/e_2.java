package c.b.b.b.m;

/** Stand-in for the task library's success listener. */
public interface e_2 {
    void d(Object result);
}
