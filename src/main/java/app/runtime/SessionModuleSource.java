/*
 * Supplies the Session held by a Module, reading module.session on each get.
 */
package app.runtime;

/**
 * Gives the session held by its module.
 */
public final class SessionModuleSource implements ValueSource {
    public final Module module;

    public SessionModuleSource(Module module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns null when the module holds no session, and throws if module is null.
        return module.session;
    }

    /** The session module: holds the session, which may be missing. */
    public static final class Module {
        public final Session session;

        public Module(Session session) {
            this.session = session;
        }
    }
}
