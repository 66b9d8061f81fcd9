package app.runtime;

/**
 * The app's analytics, one part of an AppState.
 */
public class Analytics {
}
