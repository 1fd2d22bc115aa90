/*
 * Declares z0 as an interface with no members.
 */
package c.b.i;

public interface z0 {
}
