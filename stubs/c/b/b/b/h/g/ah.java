package c.b.b.b.h.g;

import c.b.e.m.u.e0;
import c.b.e.m.u.j0;

import java.util.UUID;

/** Stand-in for the anonymous sign-in request: a new anonymous user with a new random uid. */
public final class ah extends qi {
    /** tenantId: the sign-in tenant; tenants are not modelled here (the app passes null). */
    public ah(String tenantId) {
    }

    @Override
    public e0 a() {
        // The uid is made on the device and the sign-in never fails, whereas the real anonymous
        // sign-in gets its uid from the auth backend and can fail.
        j0 user = new j0(UUID.randomUUID().toString(), true);
        callback.a(user);
        return new e0(user);
    }
}
