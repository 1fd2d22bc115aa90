package c.b.b.b.c;

import android.util.Log;

/** Stand-in for the ad SDK's log, tag "Ads". */
public final class a_2 {
    public static void I2(String message) {
        Log.i("Ads", message);
    }

    public static void Q2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void S2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
