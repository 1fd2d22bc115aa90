package c.b.e.e0;

import java.util.concurrent.Callable;

/** Stand-in for the remote-config call that applies settings: stores the minimum fetch interval. */
public class a_2 implements Callable<Void> {
    private final j config;
    private final k settings;

    public a_2(j config, k settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
