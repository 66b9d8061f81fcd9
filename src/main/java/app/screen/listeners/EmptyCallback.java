package app.screen.listeners;

/**
 * a() has an empty body, so calling it has no effect.
 */
public final class EmptyCallback implements r1.c_2 {
    @Override
    public final void a() {
        // 何もしない
    }
}
