/*
 * A task that, when run, reports event 1010 through the reporter of the client behind the
 * request's target.
 */
package app.runtime;

public final class MessageDispatchTask implements Runnable {
    public final DispatchRequest request;

    public MessageDispatchTask(DispatchRequest request, long j) {
        this.request = request;
    }

    @Override
    public final void run() {
        DispatchTarget target = this.request.target;
        int level = VersionInfo.level;
        // This cast requires the request's target to be a ClientDispatchTarget.
        EventReporter reporter = ((ClientDispatchTarget) target).client.reporter;
        EventContext context = reporter.newContext();
        // The same context is passed both as the report's context and inside its ContextEvent.
        reporter.report(context, 1010, new ContextEvent(context));
    }
}
