/*
 * Declares a cloneable test of whether a candidate of type T matches.
 */
package app.codec;


public interface Matchable<T> extends Cloneable {
    boolean matches(T candidate);
}
