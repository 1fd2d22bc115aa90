package c.b.b.b.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.b.a.e_2;
import c.b.b.b.a.k;
import c.b.b.b.h.a.m90;

/**
 * Stand-in for the ad SDK's full-screen (rewarded) ad. A load fetches nothing and hands a new ad
 * to the callback on the main thread. Showing sets shown and reports c() then a() (dismissed); a
 * second show reports b(error).
 */
public final class a_2 {
    public final String unitId;
    public boolean shown;
    private k callback;

    private a_2(String unitId) {
        this.unitId = unitId;
    }

    public static void a(Context context, String unitId, e_2 request, b_2 loadCallback) {
        // This load always succeeds, whereas the SDK's load can fail and report that through the
        // callback's a(error).
        m90.b.post(() -> loadCallback.b(new a_2(unitId)));
    }

    public void b(k callback) {
        this.callback = callback;
    }

    /**
     * The activity is unused and both callbacks follow at once, whereas the SDK reports dismissal
     * only when the user closes the shown ad.
     */
    public void d(Activity activity) {
        boolean again = shown;
        shown = true;
        m90.b.post(() -> {
            if (callback == null) {
                return;
            }
            if (again) {
                callback.b(new c.b.b.b.a.a_2(1, "The ad has already been shown."));
            } else {
                callback.c();
                callback.a();
            }
        });
    }
}
