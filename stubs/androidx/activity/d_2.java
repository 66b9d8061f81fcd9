package androidx.activity;

/**
 * Stand-in for the string helper that TimerThreadFactory calls: a StringBuilder that starts with
 * the given text.
 */
public final class d_2 {
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
