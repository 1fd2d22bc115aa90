package c.b.b.b.h.a;

import android.content.Context;

/** Stand-in for the ad SDK's process set-up, kept in b; nothing to set up here. */
public final class yz {
    public static yz b;

    public void a(Context context, String appId) {
    }
}
