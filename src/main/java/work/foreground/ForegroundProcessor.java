package work.foreground;

/**
 * Runs works and can move them to the foreground.
 */
public interface ForegroundProcessor {
}
