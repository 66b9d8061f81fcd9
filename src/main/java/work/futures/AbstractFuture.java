package work.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future whose outcome is set once. h_4 holds it: null while pending, then NULL for a null value,
 * the value, a Failure or a Cancellation.
 */
public abstract class AbstractFuture<V> implements Future<V> {
    static final Object NULL = new Object();
    public volatile Object h_4;

    /** Sets the outcome unless one is set already; tells whether it was set. */
    protected final synchronized boolean complete(Object outcome) {
        if (h_4 != null) {
            return false;
        }
        h_4 = outcome;
        notifyAll();
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancellation());
    }

    @Override
    public boolean isCancelled() {
        return h_4 instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return h_4 != null;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (h_4 == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (h_4 == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    @SuppressWarnings("unchecked")
    private V outcome() throws ExecutionException {
        Object outcome = h_4;
        if (outcome instanceof Cancellation) {
            throw new CancellationException();
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).exception);
        }
        return outcome == NULL ? null : (V) outcome;
    }

    /** The outcome of a cancelled future. */
    public static final class Cancellation {
    }

    /** The outcome of a future that failed. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
