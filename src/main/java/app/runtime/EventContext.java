package app.runtime;

/**
 * The context an event is reported in; EventReporter makes a new one for each report.
 */
public class EventContext {
}
