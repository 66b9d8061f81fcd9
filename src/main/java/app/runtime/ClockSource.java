/*
 * Supplies a fresh Clock on every call; get delegates to newClock, so no clock is shared.
 */
package app.runtime;

/**
 * Gives a new clock on every call.
 */
public final class ClockSource implements ValueSource {
    public Clock newClock() {
        return new Clock();
    }

    @Override
    public Object get() {
        return newClock();
    }
}
