package app.runtime;

/**
 * The app's cache, one part of an AppState.
 */
public class Cache {
}
