package com.google.firebase.auth;

import c.b.b.b.h.g.fg;

/** Stand-in for the sign-in service of an app: a app, e sign-in client, f current user, i tenant id. */
public final class FirebaseAuth {
    public final c.b.e.g_2 a;
    public final fg e = new fg();
    public c.b.e.m.f_2 f;
    public String i;

    public FirebaseAuth(c.b.e.g_2 app) {
        this.a = app;
    }

    public static FirebaseAuth getInstance() {
        return c.b.e.g_2.c().d.a(FirebaseAuth.class);
    }
}
