package c.b.b.b.a;

/** Stand-in for the ad SDK's ad size: width and height in dp; d marks a full-width size. */
public final class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 m = new f_2(300, 250);
    public static final f_2 q = new f_2(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
