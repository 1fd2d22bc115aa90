package c.b.e.r;

import android.net.Uri;

/** Stand-in for a made short invite link. */
public class d_2 {
    private final Uri link;

    public d_2(Uri link) {
        this.link = link;
    }

    public Uri g() {
        return link;
    }
}
