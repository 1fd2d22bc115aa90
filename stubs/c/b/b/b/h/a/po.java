package c.b.b.b.h.a;

/** Stand-in for the ad SDK's ad view manager: i is the loaded ad's handle (null before a load). */
public final class po {
    public xm i;
}
