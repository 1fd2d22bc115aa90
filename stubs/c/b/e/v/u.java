package c.b.e.v;

/** Stand-in for the document database's metadata-changes mode. */
public enum u {
    EXCLUDE, INCLUDE
}
