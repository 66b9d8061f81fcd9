package work.futures;

/**
 * A future completed by hand, once: j with a value, k with a failure.
 */
public final class SettableFuture<V> extends AbstractFuture<V> {
    public boolean j(V value) {
        return complete(value == null ? NULL : value);
    }

    public boolean k(Throwable throwable) {
        return complete(new Failure(throwable));
    }
}
