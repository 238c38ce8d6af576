/*
 * Reads the Passpoint FQDN of the current Wi-Fi connection by taking the WifiManager from the
 * application and then its connection info, returning null when either step gives null.
 */
package atd.aa;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The current Wi-Fi connection's Passpoint FQDN (API 29 and above), or null.
 */
public final class PasspointFqdnSource implements DeviceStringSource {
    private final Application application;

    public PasspointFqdnSource(Application application) {
        this.application = application;
    }

    @Override
    public String getDeviceData() {
        WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager yields null here instead of throwing.
        WifiInfo connectionInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return connectionInfo == null ? null : connectionInfo.getPasspointFqdn();
    }
}
