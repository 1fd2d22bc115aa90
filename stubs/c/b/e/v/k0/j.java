package c.b.e.v.k0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the document database's field path: reads and writes a (nested) field. */
public final class j extends d_2 {
    public j(List<String> segments) {
        super(segments);
    }

    /**
     * Plain dot join, without the backtick quoting the real canonical string puts on segments with
     * special characters.
     */
    public String i() {
        return String.join(".", a);
    }

    /** Whether this is the document-id field. */
    public boolean v() {
        return i().equals("__name__");
    }

    public Object get(Map<String, Object> data) {
        Object value = data;
        for (String segment : a) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    /** Sets the field, copying the nested maps on the way so stored documents stay unchanged. */
    @SuppressWarnings("unchecked")
    public void put(Map<String, Object> data, Object value) {
        Map<String, Object> map = data;
        for (String segment : a.subList(0, a.size() - 1)) {
            Object inner = map.get(segment);
            Map<String, Object> copy = inner instanceof Map ? new HashMap<>((Map<String, Object>) inner) : new HashMap<>();
            map.put(segment, copy);
            map = copy;
        }
        map.put(a.get(a.size() - 1), value);
    }
}
