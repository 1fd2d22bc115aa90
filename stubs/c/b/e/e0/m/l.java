package c.b.e.e0.m;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

/** Stand-in for the remote-config fetch handler: its executor, fetched values (e) and settings (g). */
public class l {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = 12 * 60 * 60;

    public final Executor c_4;
    public final ConfigStore e = new ConfigStore();
    public final Settings g;

    public l(Context context, Executor executor) {
        c_4 = executor;
        g = new Settings(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
    }

    /** Settings storage: a holds minimum_fetch_interval_in_seconds and last_fetch_time_in_millis. */
    public static final class Settings {
        public final SharedPreferences a;

        Settings(SharedPreferences a) {
            this.a = a;
        }
    }
}
