package atd.aa;

/**
 * Reads one string from the device, or null when there is none.
 */
public interface DeviceStringSource {
    String getDeviceData();
}
