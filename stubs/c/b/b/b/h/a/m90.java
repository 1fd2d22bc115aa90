package c.b.b.b.h.a;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's main-thread handler. */
public final class m90 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
