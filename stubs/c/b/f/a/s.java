package c.b.f.a;

import java.util.Date;

/** Stand-in for the document database's query value, and the order of stored values. */
public final class s {
    public final Object a;

    public s(Object a) {
        this.a = a;
    }

    /** The kind of a value: null, boolean, number, date, text, other. */
    public static int rank(Object value) {
        // Kinds after text share rank 5; the real order separates blobs, references, geopoints,
        // arrays and maps.
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2
                : value instanceof Date ? 3 : value instanceof String ? 4 : 5;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object one, Object two) {
        int result = Integer.compare(rank(one), rank(two));
        if (result != 0 || one == null) return result;
        if (one instanceof Long && two instanceof Long) return Long.compare((Long) one, (Long) two);
        if (one instanceof Number) return Double.compare(((Number) one).doubleValue(), ((Number) two).doubleValue());
        if (one instanceof Comparable) return ((Comparable) one).compareTo(two);
        return one.equals(two) ? 0 : 1;
    }
}
