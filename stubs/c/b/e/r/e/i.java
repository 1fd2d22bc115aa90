package c.b.e.r.e;

import android.net.Uri;
import android.os.Bundle;

import c.b.e.r.d_2;

/** Stand-in for the short-link call: shortens the deep link ("link") of b's "parameters" under its domainUriPrefix. */
public class i {
    private final Bundle b;

    public i(Bundle b) {
        this.b = b;
    }

    d_2 a(l.Service service) {
        Uri deepLink = b.getBundle("parameters").getParcelable("link");
        return new d_2(service.shorten(b.getString("domainUriPrefix"), deepLink.toString()));
    }
}
