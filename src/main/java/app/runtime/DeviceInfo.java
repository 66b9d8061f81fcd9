package app.runtime;

/**
 * What is known of the device, one part of an AppState.
 */
public class DeviceInfo {
}
