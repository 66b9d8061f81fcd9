package app.screen.listeners;

import client.InitListener;

/**
 * onInitializationComplete() has an empty body, so calling it has no effect.
 */
public final class EmptyCallback implements InitListener {
    @Override
    public final void onInitializationComplete() {
        // 何もしない
    }
}
