package c.b.e.r.e;

import android.net.Uri;

import c.b.b.b.h.a.jt2;
import c.b.b.b.m.g_2;
import c.b.e.r.d_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Stand-in for the invite-links API; a is the link service. */
public class l {
    public final Service a = new Service();

    /**
     * Stand-in for the link service: makes short links (domain prefix + "/" + random code) for
     * deep links, keeps them, and resolves a known short link, or a long link's "link"
     * parameter, back to its deep link.
     */
    public static final class Service {
        private final Map<String, String> links = new HashMap<>();
        private final Random random = new Random();

        /** Runs the call now; method is the call's kind (1: make a short link). */
        public g_2<d_2> c(int method, i call) {
            // Runs the call on the calling thread with no network request, so the task is done
            // when it is returned.
            return jt2.f(Runnable::run, () -> call.a(this));
        }

        synchronized Uri shorten(String prefix, String deepLink) {
            String shortLink;
            do {
                shortLink = prefix + "/" + Long.toString(random.nextLong() >>> 1, 36);
            } while (links.putIfAbsent(shortLink, deepLink) != null);
            return Uri.parse(shortLink);
        }

        public synchronized String resolve(Uri data) {
            if (data == null) {
                return null;
            }
            String deepLink = links.get(data.toString());
            return deepLink != null || !data.isHierarchical() ? deepLink : data.getQueryParameter("link");
        }
    }
}
