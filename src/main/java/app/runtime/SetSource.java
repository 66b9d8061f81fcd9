/*
 * Returns the same Set it was built with on every get, with no copying.
 */
package app.runtime;

import java.util.Set;

/**
 * Gives the set it is made with.
 */
public final class SetSource implements ValueSource {
    public final Set set;

    public SetSource(Set set) {
        this.set = set;
    }

    @Override
    public Set get() {
        return set;
    }
}
