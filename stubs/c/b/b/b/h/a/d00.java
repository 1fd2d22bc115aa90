package c.b.b.b.h.a;

/** Stand-in for the ad SDK's adapter creator (no adapters here). */
public final class d00 {
}
