package internal;

/**
 * Stand-in for the ads SDK's request configuration: no settings, so the defaults apply.
 */
public final class AdsConfig {
}
