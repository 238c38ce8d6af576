package com.adyen.threeds2.internal.deviceinfo.parameter;

/**
 * Tells whether the app holds a permission.
 */
public interface getDeviceData {
    boolean isGranted(String permission);
}
