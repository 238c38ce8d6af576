/*
 * Checks under Robolectric what six Wi-Fi device parameters report from a shadowed WifiManager and
 * WifiInfo, and what one parameter that takes no application reports. Before each test the
 * application is granted ACCESS_WIFI_STATE and a fresh WifiInfo is set as the connection, so each
 * test only adjusts the shadow before reading. The value helper flattens a result into either the
 * Success value or the Failure reason, so one assertEquals covers both outcomes.
 */
package atd.aa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason;
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceParameterTest {
    private Application application;
    private WifiInfo connection;

    @Before
    public void connect() {
        application = RuntimeEnvironment.getApplication();
        // The permission is granted so that the success tests pass; failures() revokes it to reach
        // MISSING_PERMISSION.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        connection = ShadowWifiInfo.newInstance();
        // Later tests edit this object through shadowOf(connection) and expect the parameters to
        // see those edits.
        shadowOf(wifiManager()).setConnectionInfo(connection);
    }

    private WifiManager wifiManager() {
        return (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
    }

    private static Object value(DeviceParameter parameter) {
        DeviceParameterResult result = parameter.getDeviceData();
        // Any result that is not a Success is cast to Failure, so any other subtype would throw a
        // ClassCastException here.
        return result instanceof DeviceParameterResult.Success
                ? ((DeviceParameterResult.Success) result).getValue()
                : ((DeviceParameterResult.Failure) result).getReason();
    }

    @Test
    public void scanAlwaysAvailable() {
        shadowOf(wifiManager()).setIsScanAlwaysAvailable(true);
        assertEquals(true, value(new ChallengeResultCancelled(application)));
    }

    @Test
    public void networkId() {
        shadowOf(connection).setNetworkId(42);
        assertEquals(42, value(new ChallengeResultCompleted(application)));
    }

    @Test
    public void ssid() {
        shadowOf(connection).setSSID("home");
        // The expected SSID is wrapped in double quotes, which is the form WifiInfo.getSSID
        // returns for a UTF-8 name.
        assertEquals("\"home\"", value(new ChallengeStatusHandler(application)));
    }

    @Test
    public void tdlsSupported() {
        // The expected value is whatever the shadow reports for TDLS, because setup sets no TDLS
        // flag.
        assertEquals(wifiManager().isTdlsSupported(), value(new getAdditionalDetails(application)));
    }

    @Test
    public void passpointFqdnAndProviderName() {
        // These setters are called by name through reflection because they are not part of the
        // public WifiInfo API.
        ReflectionHelpers.callInstanceMethod(connection, "setFQDN",
                ReflectionHelpers.ClassParameter.from(String.class, "hotspot.example.com"));
        ReflectionHelpers.callInstanceMethod(connection, "setProviderFriendlyName",
                ReflectionHelpers.ClassParameter.from(String.class, "Example Wi-Fi"));
        assertEquals("hotspot.example.com", value(new ChallengeResultError(application)));
        assertEquals("Example Wi-Fi", value(new completed(application)));
    }

    @Test
    public void alwaysUnsupported() {
        assertEquals(Reason.UNSUPPORTED_OR_DEPRECATED, value(new cancelled()));
    }

    @Test
    public void failures() {
        // A connection that is not a Passpoint one has neither string.
        assertEquals(Reason.NULL_OR_BLANK, value(new ChallengeResultError(application)));
        assertEquals(Reason.NULL_OR_BLANK, value(new completed(application)));

        // Once the permission is revoked, each of the six parameters must report
        // MISSING_PERMISSION, whatever the connection holds.
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        for (DeviceParameter parameter : new DeviceParameter[]{new ChallengeResultCancelled(application),
                new ChallengeResultCompleted(application), new ChallengeStatusHandler(application),
                new getAdditionalDetails(application), new ChallengeResultError(application), new completed(application)}) {
            assertEquals(Reason.MISSING_PERMISSION, value(parameter));
        }
    }
}
