package c.b.e.e0.m;

import android.content.SharedPreferences;

import c.b.b.b.m.Continuation;
import c.b.b.b.m.g_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/**
 * Stand-in for the remote-config fetch step: asks the server when the last fetch is older than
 * the minimum interval (the first time always), stores what it publishes and answers the
 * fetched container (unchanged when nothing is published or no fetch was due).
 */
public class d_2 implements Continuation<k, g_2<k>> {
    private final l handler;
    private final long interval;

    public d_2(l handler, long interval) {
        this.handler = handler;
        this.interval = interval;
    }

    @Override
    public g_2<k> a(g_2<k> current) throws Exception {
        SharedPreferences prefs = handler.g.a;
        long now = System.currentTimeMillis();
        long last = prefs.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && now - last < interval * 1000L) {
            return current;
        }
        JSONObject published = ConfigServer.published();
        prefs.edit().putLong("last_fetch_time_in_millis", now).commit();
        if (published == null) {
            return current;
        }
        return handler.e.c(new k(published, new Date(now), new JSONArray(), new JSONObject()));
    }
}
