package c.b.b.b.a;

/** Stand-in for the ad SDK's ad request, made from its builder a_2 (which sets nothing here). */
public final class e_2 {
    /**
     * The builder is ignored, whereas the SDK's request takes its settings, such as keywords and
     * extras, from the builder.
     */
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
