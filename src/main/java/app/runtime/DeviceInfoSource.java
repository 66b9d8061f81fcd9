/*
 * Returns the same DeviceInfo on every get, the one given to the constructor; get narrows its
 * return type to DeviceInfo.
 */
package app.runtime;

/**
 * Gives the device info it is made with.
 */
public final class DeviceInfoSource implements ValueSource {
    public final DeviceInfo deviceInfo;

    public DeviceInfoSource(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public DeviceInfo get() {
        return deviceInfo;
    }
}
