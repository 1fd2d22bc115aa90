package c.b.e.v.k0;

import java.util.Map;

/** Stand-in for the document database's stored document: its path and data (never changed). */
public final class f_2 {
    private final String key;
    public final Map<String, Object> data;

    public f_2(String key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public Object field(j path) {
        return path.v() ? key : path.get(data);
    }
}
