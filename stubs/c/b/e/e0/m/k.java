package c.b.e.e0.m;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/** Stand-in for the remote-config container: config values and the time they were fetched. */
public class k {
    /** The fetch time given to defaults. */
    public static final Date f = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    public k(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        // The experiments and personalization arguments are dropped, whereas the library's
        // container keeps both.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
