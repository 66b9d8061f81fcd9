/*
 * Wraps the default thread factory and names each thread "WorkManager-WorkTimer-thread-" plus a
 * counter that rises by one per thread, so the names end in 0, 1, 2 and so on.
 */
package work.runnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class TimerThreadFactory implements ThreadFactory {
    public int threadCount;

    public TimerThreadFactory() {
        this.threadCount = 0;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        StringBuilder builder = new StringBuilder("WorkManager-WorkTimer-thread-");

        thread.setName(builder.append(this.threadCount).toString());
        this.threadCount = this.threadCount + 1;

        return thread;
    }
}
