package c.b.e.v.i0;

import c.b.e.v.k0.f_2;

/** Stand-in for the document database's query filter and its operators. */
public abstract class z {
    public enum a_2 {
        LESS_THAN("<"), LESS_THAN_OR_EQUAL("<="), EQUAL("=="), NOT_EQUAL("!="), GREATER_THAN(">"),
        GREATER_THAN_OR_EQUAL(">="), ARRAY_CONTAINS("array_contains"), ARRAY_CONTAINS_ANY("array_contains_any"),
        IN("in"), NOT_IN("not_in");

        public final String n;

        a_2(String n) {
            this.n = n;
        }
    }

    public abstract boolean matches(f_2 doc);
}
