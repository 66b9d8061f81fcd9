/*
 * Forwards each get to its SetSource, so it returns the very set that source holds.
 */
package app.runtime;

/**
 * Gives the state set that its SetSource holds.
 */
public final class StateSetSource implements ValueSource {
    public final ValueSource setSource;

    public StateSetSource(SetSource setSource) {
        this.setSource = setSource;
    }

    @Override
    public Object get() {
        return setSource.get();
    }
}
