/*
 * Reports the network id of the current Wi-Fi connection as an int device parameter. getDeviceData
 * checks permission, then the WifiManager, then its connection info, and returns a
 * MISSING_PERMISSION or NULL_OR_BLANK Failure at the first step that fails. The two static
 * counters are shared by every instance and updated on each call, and their parity guards the two
 * throws in getDeviceData.
 */
package atd.aa;

import collections.ParamCheck;

import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

public final class ChallengeResultCompleted extends WifiDeviceParameter {
    // Encoded data, not read in this class.
    private static char[] encodedChars;
    // Control-flow counters that steer the guarded branches below.
    private static int flowCounter = 1;
    private static int flowState;

    static {
        initEncodedData();
        new ConstructorTag((byte) 0);
        flowState = (flowCounter + 21) % 128;
    }

    public ChallengeResultCompleted(Application application) {
        this(application, new com.adyen.threeds2.internal.deviceinfo.parameter.ApplicationPermissionChecker(application));
    }

    static void initEncodedData() {
        encodedChars = new char[]{'\u784b', '\u78dc', '\u78e5', '\u78e2'};
    }

    @Override
    public final DeviceParameterResult getDeviceData() {
        if (!hasPermission()) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION);
        }
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK);
        }
        // flowState is always even here: it is 22 after class loading, and every later write adds
        // 21 or 87 to an odd flowCounter. So flowCounter becomes odd, e.g. (22 + 69) % 128 = 91.
        flowCounter = (flowState + 69) % 128;
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK);
        }
        // An odd flowCounter plus 21 is even, so parity is 0 and the throw below is skipped; with
        // 91, branch is 112.
        int branch = flowCounter + 21;
        flowState = branch % 128;
        int parity = branch % 2;
        int networkId = DeviceParameterResult.Success.IntValue.constructor_impl(connectionInfo.getNetworkId());
        if (parity != 0) {
            DeviceParameterResult.Success.IntValue.box_impl(networkId);
            throw null;
        }
        DeviceParameterResult.Success.IntValue value = DeviceParameterResult.Success.IntValue.box_impl(networkId);
        int nextBranch = flowCounter + 87;
        flowState = nextBranch % 128;
        // Odd plus 87 is also even (91 + 87 = 178), so the value is returned and flowState becomes
        // 50, keeping it even for the next call.
        if (nextBranch % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * The argument checks follow super(...) because Java requires that call first.
     */
    private ChallengeResultCompleted(Application application, com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker data) {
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
