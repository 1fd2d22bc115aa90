package c.b.e.v;

import c.b.e.v.k0.f_2;

/** Stand-in for the document database's document snapshot (doc is null when it is missing). */
public class k {
    private final j ref;
    final f_2 doc;

    public k(j ref, f_2 doc) {
        this.ref = ref;
        this.doc = doc;
    }

    public boolean a() {
        return doc != null;
    }

    public Long c(String field) {
        Number value = e(field, Number.class);
        return value == null ? null : value.longValue();
    }

    public j d() {
        return ref;
    }

    /**
     * Only casts; the real method also converts maps to objects.
     */
    public <T> T e(String field, Class<T> type) {
        return doc == null ? null : type.cast(doc.field(n.a(field).a));
    }
}
