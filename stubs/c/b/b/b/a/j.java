package c.b.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

import c.b.b.b.h.a.m90;
import c.b.b.b.h.a.po;
import c.b.b.b.h.a.xm;

/**
 * Stand-in for the ad SDK's ad view: a plain layout. A load fetches nothing; it makes the view's
 * ad handle (n.i) and tells the listener on the main thread that the ad is loaded.
 */
public class j extends FrameLayout {
    public final po n = new po();
    public f_2 size;
    public String unitId;
    private c_2 listener;

    public j(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        this.size = size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /**
     * No size or unit id is checked and nothing is fetched. The SDK throws when either is unset
     * and can report a load failure, which never happens here.
     */
    public void a(e_2 request) {
        if (n.i == null) {
            n.i = new xm();
        }
        m90.b.post(() -> {
            if (listener != null) {
                listener.e();
            }
        });
    }
}
