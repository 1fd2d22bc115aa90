package c.b.b.b.m;

/** Stand-in for the task library's failure listener. */
public interface d_2 {
    void c(Exception e);
}
