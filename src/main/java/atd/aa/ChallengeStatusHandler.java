/*
 * Reports the SSID of the current Wi-Fi connection as a string device parameter. getDeviceData
 * needs permission, then a WifiManager from the base class, then its connection info, and finally
 * a non-null SSID. Whichever of these is missing first decides the Failure reason. The shared
 * static flowState is rewritten at each step, but no branch reads it.
 */
package atd.aa;

import collections.ParamCheck;

import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

public final class ChallengeStatusHandler extends WifiDeviceParameter {
    // Control-flow counters that steer the guarded branches below.
    private static int flowCounter = 1;
    // Encoded data, not read in this class.
    private static long encodedSeed;
    private static int flowState;

    static {
        initEncodedData();
        SystemClock.uptimeMillis();
        new ConstructorTag((byte) 0);
        // No code in this class writes flowCounter, so it stays 1. flowState is set to 20 here,
        // then to 120, 110 and 4 as getDeviceData passes each step.
        flowState = (flowCounter + 19) % 128;
    }

    public ChallengeStatusHandler(Application application) {
        this(application, new com.adyen.threeds2.internal.deviceinfo.parameter.ApplicationPermissionChecker(application));
    }

    static void initEncodedData() {
        encodedSeed = -5506002483666434099L;
    }

    @Override
    public final DeviceParameterResult getDeviceData() {
        flowState = (flowCounter + 119) % 128;
        if (!hasPermission()) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION);
        }
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK);
        }
        flowState = (flowCounter + 109) % 128;
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK);
        }
        flowState = (flowCounter + 3) % 128;
        String ssid = connectionInfo.getSSID();
        // The SSID is passed on as the connection info returns it; only null becomes
        // NULL_OR_BLANK, and no trimming or unquoting is done here.
        return ssid == null ? new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK) : DeviceParameterResult.Success.StringValue.box_impl(DeviceParameterResult.Success.StringValue.constructor_impl(ssid));
    }

    /**
     * The checks follow super(...), which Java requires as the first statement.
     */
    private ChallengeStatusHandler(Application application, com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker data) {
        super(application, data);
        ParamCheck.checkParameter(application, "");
        ParamCheck.checkParameter(data, "");
    }

    public static final class ConstructorTag {
        public ConstructorTag(byte b) {
            this();
        }

        private ConstructorTag() {
        }
    }
}
