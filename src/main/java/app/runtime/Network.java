package app.runtime;

/**
 * The app's network access, one part of an AppState.
 */
public class Network {
}
