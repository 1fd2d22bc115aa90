package c.b.b.b.a.v;

/** Stand-in for the ad SDK's start-up status. */
public interface b_2 {
}
