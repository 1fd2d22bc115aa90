package c.b.b.b.f;

/** Stand-in for the play-services object wrapper. */
public final class b_2<T> {
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
