package com.adyen.threeds2.internal.deviceinfo.parameter;

/**
 * A device parameter: getDeviceData reads its value.
 */
public abstract class DeviceParameter {
    public abstract DeviceParameterResult getDeviceData();
}
