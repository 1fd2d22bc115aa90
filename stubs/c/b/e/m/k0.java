package c.b.e.m;

import com.google.firebase.auth.FirebaseAuth;

/** Stand-in for the sign-in service's callback that makes a signed-in user current. */
public final class k0 {
    private final FirebaseAuth auth;

    public k0(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(f_2 user) {
        auth.f = user;
    }
}
