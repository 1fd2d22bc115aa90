package c.b.e.r;

import android.content.Intent;

import c.b.b.b.h.a.jt2;
import c.b.b.b.m.g_2;
import c.b.e.r.e.l;

/** Stand-in for the invite-links component: link builders, and the link an intent carries. */
public class b_2 {
    private final String apiKey;
    private final l api = new l();

    public b_2(c.b.e.g_2 app) {
        apiKey = app.apiKey;
    }

    public static b_2 c() {
        return c.b.e.g_2.c().d.a(b_2.class);
    }

    public a_2 a() {
        return new a_2(api, apiKey);
    }

    /** The link data of the intent's short or long link; a null result when it carries none. */
    public g_2<c_2> b(Intent intent) {
        // Short links resolve only from this process's map, with no server call.
        String deepLink = api.a.resolve(intent.getData());
        return jt2.f0(deepLink == null ? null : new c_2(new c.b.e.r.e.a_2(deepLink)));
    }
}
