package c.b.b.b.h.g;

import c.b.b.b.m.d0;
import c.b.b.b.m.g_2;
import c.b.b.b.m.i;
import c.b.e.m.u.e0;

/** Stand-in for the sign-in client: a(request) runs the request on the main thread and answers its result. */
public final class fg {
    public g_2<e0> a(qi request) {
        d0<e0> task = new d0<>();
        i.a.execute(() -> task.b(request.a()));
        return task;
    }
}
