/*
 * Wraps a Client so it can be named as a DispatchTarget; the client's reporter is reached through
 * client.reporter.
 */
package app.runtime;

/**
 * A dispatch target that is a client; its reporter receives the dispatched events.
 */
public final class ClientDispatchTarget implements DispatchTarget {
    public final Client client;

    public ClientDispatchTarget(Client client) {
        this.client = client;
    }

    /** The client, with the reporter its events go to. */
    public static final class Client {
        public final EventReporter reporter;

        /**
         * The reporter cannot change once set.
         */
        public Client(EventReporter reporter) {
            this.reporter = reporter;
        }
    }
}
