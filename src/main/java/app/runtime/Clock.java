package app.runtime;

/**
 * The app's clock, one part of an AppState; ClockSource makes a new one each time.
 */
public class Clock {
}
