package app.runtime;

/**
 * The app's storage, one part of an AppState.
 */
public class Storage {
}
