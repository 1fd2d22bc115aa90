package c.b.b.b.h.a;

import android.content.Context;
import android.os.RemoteException;

import c.b.b.b.a.v.b_2;
import c.b.b.b.a.v.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's setting manager, one per process: a listeners waiting for start-up,
 * b lock, c_4 remote side, d starting, e started, g status.
 */
public final class to {
    private static to instance;

    public final List<c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public Remote c_4;
    public boolean d;
    public boolean e;
    public b_2 g;

    public static synchronized to a() {
        if (instance == null) {
            instance = new to();
        }
        return instance;
    }

    public String b() {
        return "1.0.0";
    }

    public b_2 c() {
        return g;
    }

    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new Remote();
        }
    }

    /** The SDK's remote side: b() starts the SDK and reports to the listener given to B2. */
    public static final class Remote {
        private so listener;

        public void B2(so listener) throws RemoteException {
            this.listener = listener;
        }

        public void m2(d00 adapters) throws RemoteException {
        }

        public void b() throws RemoteException {
            listener.a();
        }

        public void i2(String appId, c.b.b.b.f.b_2<?> context) throws RemoteException {
        }
    }
}
