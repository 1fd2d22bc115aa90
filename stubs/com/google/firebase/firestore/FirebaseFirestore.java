package com.google.firebase.firestore;

import android.content.Context;

import c.b.b.b.m.d0;
import c.b.b.b.m.g_2;
import c.b.e.v.i0.m0;
import c.b.e.v.j;
import c.b.e.v.k0.f_2;
import c.b.e.v.k0.i;
import c.b.e.v.k0.p.e_2;
import c.b.e.v.k0.p.k;
import c.b.e.v.t;
import c.b.e.v.w;
import c.b.f.a.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

/**
 * Stand-in for the cloud document database: an in-memory store of documents (by path) with its
 * listeners, one per app, so every screen of the process sees the same data.
 */
public class FirebaseFirestore {
    public final Object b = new Object();
    public c.b.e.v.p g = new c.b.e.v.p.b_2().a();
    public Client h;
    public final Reader f = new Reader();

    private Map<String, f_2> docs = new HashMap<>();
    private final List<t> watches = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore c(Context context, c.b.e.g_2 app, Object authProvider, String databaseId,
                                      c.b.e.v.q component, Object metadataProvider) {
        // Every argument is ignored and a bare instance is returned, unlike the real factory,
        // which builds the instance for the given app, database id and providers.
        return new FirebaseFirestore();
    }

    /** Makes the client on first use. */
    public void b() {
        synchronized (b) {
            if (h == null) h = new Client();
        }
    }

    public w a(String path) {
        b();
        return new w(new m0(path, null, List.of(), List.of(), -1, 0, null, null), this);
    }

    public void d(j ref) {
        if (ref.b != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }

    /** Turns app values into stored ones: whole numbers become Long, maps and lists are copied. */
    static Object parse(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof List) return ((List<?>) value).stream().map(FirebaseFirestore::parse).toList();
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            ((Map<?, ?>) value).forEach((key, item) -> copy.put(String.valueOf(key), parse(item)));
            return copy;
        }
        return value;
    }

    /** Reads the app's data into stored values. */
    public final class Reader {
        public Parsed g(Map<String, ?> data) {
            return new Parsed(data, null);
        }

        /** A merge: only the masked fields (all top-level ones when null) are written. */
        public Parsed e(Map<String, ?> data, Set<c.b.e.v.k0.j> mask) {
            // With a null mask this stub masks only top-level keys, so a nested map replaces the
            // whole stored field; the real merge masks every leaf path. It also never checks that
            // masked fields exist in the data, which the real reader rejects.
            return new Parsed(data, mask != null ? mask : data.keySet().stream()
                    .map(key -> new c.b.e.v.k0.j(List.of(key))).collect(Collectors.toSet()));
        }

        /**
         * allowArrays is ignored, so arrays are always accepted here; the real reader rejects them
         * when the flag is false.
         */
        public s f(Object value, boolean allowArrays) {
            return new s(parse(value));
        }
    }

    /** Parsed document data, ready to become a write. */
    public static final class Parsed {
        private final Map<String, Object> data;
        private final Set<c.b.e.v.k0.j> mask;

        @SuppressWarnings("unchecked")
        Parsed(Map<String, ?> data, Set<c.b.e.v.k0.j> mask) {
            this.data = (Map<String, Object>) parse(data);
            this.mask = mask;
        }

        public e_2 a(String key, k precondition) {
            return new e_2(key, precondition, data, mask);
        }
    }

    /** The client: applies writes, answers reads, keeps listeners up to date. */
    public final class Client {
        /** Applies all mutations or none, then tells the listeners; the task ends on the main looper. */
        public g_2<Void> c(List<? extends e_2> mutations) {
            FirebaseFirestoreException error = null;
            List<t> listening;
            synchronized (b) {
                Map<String, f_2> next = new HashMap<>(docs);
                try {
                    for (e_2 mutation : mutations) {
                        f_2 doc = mutation.apply(next.get(mutation.a));
                        if (doc == null) next.remove(mutation.a);
                        else next.put(mutation.a, doc);
                    }
                    docs = next;
                } catch (FirebaseFirestoreException e) {
                    error = e;
                }
                listening = new ArrayList<>(watches);
            }
            if (error == null) listening.forEach(t::update);
            return later(null, error);
        }

        /** The stored document at this path, or null. */
        public f_2 doc(String key) {
            synchronized (b) {
                return docs.get(key);
            }
        }

        /** The documents the query returns now, in its order. */
        public i run(m0 query) {
            synchronized (b) {
                return new i(query.b(), docs.values().stream().filter(query::matches).toList());
            }
        }

        /** Watches a query, or the document ref when query is null; sends the first snapshot at once. */
        public t listen(Executor executor, c.b.e.v.l listener, m0 query, j ref) {
            t watch = new t(FirebaseFirestore.this, executor, listener, query, ref);
            synchronized (b) {
                watches.add(watch);
            }
            watch.update();
            return watch;
        }

        public void unlisten(t watch) {
            synchronized (b) {
                watches.remove(watch);
            }
        }

        /** A task that ends on the main looper with this result or error. */
        public <T> g_2<T> later(T value, Exception error) {
            d0<T> task = new d0<>();
            c.b.e.v.n0.p.a.execute(() -> {
                if (error == null) task.b(value);
                else task.a(error);
            });
            return task;
        }
    }
}
