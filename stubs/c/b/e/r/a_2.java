package c.b.e.r;

import android.os.Bundle;

import c.b.e.r.e.l;

/** Stand-in for the invite-link builder: b builder parameters, c link parameters (kept inside b). */
public class a_2 {
    public final l a;
    public final Bundle b = new Bundle();
    public final Bundle c = new Bundle();

    a_2(l api, String apiKey) {
        a = api;
        b.putString("apiKey", apiKey);
        b.putBundle("parameters", c);
    }
}
