/*
 * Supplies the Network held by a Module, reading module.network afresh on each get.
 */
package app.runtime;

/**
 * Gives the network held by its module.
 */
public final class NetworkModuleSource implements ValueSource {
    public final Module module;

    public NetworkModuleSource(Module module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module makes this throw NullPointerException.
        return module.network;
    }

    /** The network module: holds the network. */
    public static final class Module {
        public final Network network;

        /**
         * The network is fixed when the module is built.
         */
        public Module(Network network) {
            this.network = network;
        }
    }
}
