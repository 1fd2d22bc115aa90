// Stand-in for the message runtime's message info: field names in field-number order.
package c.b.i;

public final class d1 {
    final Object defaultInstance;
    final String info;
    final Object[] fieldNames;

    public d1(Object defaultInstance, String info, Object[] fieldNames) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.fieldNames = fieldNames;
    }
}
