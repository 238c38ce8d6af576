package atd.aa;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter;
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker;

/**
 * The base of the Wi-Fi device parameters: the ACCESS_WIFI_STATE check and the WifiManager.
 */
public abstract class WifiDeviceParameter extends DeviceParameter {
    private final Application application;
    private final PermissionChecker permissions;

    protected WifiDeviceParameter(Application application, PermissionChecker permissions) {
        this.application = application;
        this.permissions = permissions;
    }

    protected final boolean hasPermission() {
        return permissions.isGranted("android.permission.ACCESS_WIFI_STATE");
    }

    /** The application's WifiManager, or null when the device has none. */
    protected final WifiManager getWifiManager() {
        return (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
    }
}
