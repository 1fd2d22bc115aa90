package c.b.b.b.h.a;

/** Stand-in for the ad SDK's flag: a value of type T. */
public final class vp<T> {
    public final T a;

    public vp(T value) {
        this.a = value;
    }
}
