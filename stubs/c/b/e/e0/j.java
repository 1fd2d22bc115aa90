package c.b.e.e0;

import android.content.Context;

import c.b.e.e0.m.ConfigStore;
import c.b.e.e0.m.k;

import java.util.concurrent.Executor;

/**
 * Stand-in for the remote config: defaults (f), fetch handler (g) and the activated values;
 * a(key) and b(key) read the activated value, else the default, else 0 / "".
 */
public class j {
    public final Context a;
    public final Executor c_4 = Runnable::run;
    public final ConfigStore f = new ConfigStore();
    public final c.b.e.e0.m.l g;
    final ConfigStore activated = new ConfigStore();

    j(Context context) {
        a = context;
        g = new c.b.e.e0.m.l(context, c_4);
    }

    public long a(String key) {
        try {
            // A value that does not parse gives 0 at once, whereas the library then tries the
            // default value before falling back to 0.
            return Long.parseLong(b(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String b(String key) {
        for (ConfigStore store : new ConfigStore[] {activated, f}) {
            k container = store.b().o();
            if (container != null && container.configs.has(key)) {
                return container.configs.optString(key);
            }
        }
        return "";
    }
}
