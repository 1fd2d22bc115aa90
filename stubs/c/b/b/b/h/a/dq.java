package c.b.b.b.h.a;

import android.content.Context;

/** Stand-in for the ad SDK's flags: c3 enables start-up; a(Context) loads them (defaults only here). */
public final class dq {
    public static final vp<Boolean> c3 = new vp<>(true);

    public static void a(Context context) {
    }
}
