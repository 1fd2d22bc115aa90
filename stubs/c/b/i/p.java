// Stand-in for the message runtime's extension registry (no extensions).
package c.b.i;

public final class p {
}
