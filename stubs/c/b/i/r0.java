// Stand-in for the message runtime's message-or-builder interface.
package c.b.i;

public interface r0 {
}
