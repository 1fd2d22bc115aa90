package c.b.b.b.h.a;

import android.os.RemoteException;

/** Stand-in for the ad SDK's remote ad handle: d() pauses the ad, e() resumes it. */
public final class xm {
    public boolean paused;

    public void d() throws RemoteException {
        paused = true;
    }

    public void e() throws RemoteException {
        paused = false;
    }
}
