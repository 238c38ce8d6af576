/*
 * Answers permission checks by asking the application whether it holds the permission and
 * comparing the answer with PERMISSION_GRANTED.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The permission check that asks the application.
 */
public final class ApplicationPermissionChecker implements PermissionChecker {
    private final Application application;

    public ApplicationPermissionChecker(Application application) {
        this.application = application;
    }

    @Override
    public boolean isGranted(String permission) {
        // Any answer other than PERMISSION_GRANTED, such as PERMISSION_DENIED, counts as not
        // granted.
        return application.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
