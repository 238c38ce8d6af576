/*
 * Reads the current Wi-Fi connection's Passpoint provider friendly name: the WifiManager comes
 * from the application, then the connection info, and a null at either step makes the result null.
 */
package atd.aa;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The current Wi-Fi connection's Passpoint provider's friendly name (API 29 and above), or null.
 */
public final class PasspointProviderNameSource implements DeviceStringSource {
    private final Application application;

    public PasspointProviderNameSource(Application application) {
        this.application = application;
    }

    @Override
    public String getDeviceData() {
        WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        // This is the same null chain as the FQDN source; only the final getter differs.
        WifiInfo connectionInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return connectionInfo == null ? null : connectionInfo.getPasspointProviderFriendlyName();
    }
}
