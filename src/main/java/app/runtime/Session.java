package app.runtime;

/**
 * The user's session, one part of an AppState.
 */
public class Session {
}
