package c.b.e.v.i0;

import c.b.e.v.k0.f_2;
import c.b.e.v.k0.j;
import c.b.f.a.s;

import java.util.EnumSet;
import java.util.List;

/** Stand-in for the document database's field filter: field, operator, value. */
public final class y extends z {
    public final z.a_2 a;
    private final j field;
    private final Object value;

    private y(j field, z.a_2 a, Object value) {
        this.field = field;
        this.a = a;
        this.value = value;
    }

    public static y c(j field, z.a_2 op, s value) {
        return new y(field, op, value.a);
    }

    public j d() {
        return field;
    }

    public boolean e() {
        return EnumSet.of(a_2.LESS_THAN, a_2.LESS_THAN_OR_EQUAL, a_2.GREATER_THAN, a_2.GREATER_THAN_OR_EQUAL,
                a_2.NOT_EQUAL, a_2.NOT_IN).contains(a);
    }

    @Override
    public boolean matches(f_2 doc) {
        Object have = doc.field(field);
        switch (a) {
            case ARRAY_CONTAINS: return have instanceof List && has((List<?>) have, value);
            case ARRAY_CONTAINS_ANY: return have instanceof List && ((List<?>) value).stream().anyMatch(one -> has((List<?>) have, one));
            case IN: return has((List<?>) value, have);
            // Unlike the library's not-in filter, which matches no document when the list holds
            // the null value, this stub only checks that the field is present and not in the list.
            case NOT_IN: return have != null && !has((List<?>) value, have);
            case NOT_EQUAL: return have != null && s.compare(have, value) != 0;
            default: break;
        }
        // Ordering and equality only hold between values of one kind (numbers with numbers).
        if (s.rank(have) != s.rank(value)) return false;
        int result = s.compare(have, value);
        return switch (a) {
            case LESS_THAN -> result < 0;
            case LESS_THAN_OR_EQUAL -> result <= 0;
            case EQUAL -> result == 0;
            case GREATER_THAN -> result > 0;
            default -> result >= 0;
        };
    }

    private static boolean has(List<?> list, Object item) {
        return list.stream().anyMatch(one -> s.compare(one, item) == 0);
    }
}
