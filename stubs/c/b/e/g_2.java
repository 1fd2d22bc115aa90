package c.b.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app core (the default app): its Context (a), its API key from the app's
 * string resource google_api_key, and its component container (d), which hands out one
 * instance of each component class, made through its (g_2 app) constructor.
 */
public class g_2 {
    private static g_2 defaultApp;

    public final Context a;
    public final String apiKey;
    public final Container d = new Container();

    private g_2(Context context) {
        this.a = context;
        int key = context.getResources().getIdentifier("google_api_key", "string", context.getPackageName());
        this.apiKey = key == 0 ? null : context.getString(key);
    }

    /** Makes the default app from the application's context; a second call replaces it. */
    public static synchronized g_2 initialize(Context context) {
        // Unlike FirebaseApp.initializeApp(Context), which returns the existing default app on a
        // second call and null when the resources hold no options, this always builds a new one.
        Context application = context.getApplicationContext();
        defaultApp = new g_2(application != null ? application : context);
        return defaultApp;
    }

    public static synchronized g_2 c() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** Checks that the app is usable. */
    public void a() {
        if (this != defaultApp) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public final class Container {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object component = components.get(type);
            if (component == null) {
                try {
                    component = type.getConstructor(g_2.class).newInstance(g_2.this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot make component " + type.getName(), e);
                }
                components.put(type, component);
            }
            return type.cast(component);
        }
    }
}
