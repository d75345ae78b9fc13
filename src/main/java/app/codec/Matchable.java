package app.codec;

import nj.Candidate;

/**
 * A test that a Candidate either passes or fails. Instances are also Cloneable.
 */
public interface Matchable<T> extends Cloneable {
    boolean matches(Candidate candidate);
}
