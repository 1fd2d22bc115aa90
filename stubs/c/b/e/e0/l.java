package c.b.e.e0;

/** Stand-in for the remote-config component: holds the app's one default config. */
public class l {
    private final j config;

    public l(c.b.e.g_2 app) {
        config = new j(app.a);
    }

    public j c() {
        return config;
    }
}
