package com.adyen.threeds2.internal.deviceinfo.parameter;

/**
 * Tells whether the app holds a permission.
 */
public interface PermissionChecker {
    boolean isGranted(String permission);
}
