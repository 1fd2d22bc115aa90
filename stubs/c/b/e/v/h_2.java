package c.b.e.v;

/** Stand-in for the document database's document change: type, document, old and new index. */
public class h_2 {
    public enum a_2 { ADDED, MODIFIED, REMOVED }

    public final a_2 a;
    public final x b;
    public final int c, d;

    public h_2(x doc, a_2 type, int oldIndex, int newIndex) {
        this.a = type;
        this.b = doc;
        this.c = oldIndex;
        this.d = newIndex;
    }
}
