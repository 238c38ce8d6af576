/*
 * Reports, as a boolean device parameter, whether the WifiManager from the WifiDeviceParameter
 * base says scanning is always available. getDeviceData checks hasPermission first, then needs a
 * non-null WifiManager, and only then asks it. Each earlier step that fails ends with a Failure
 * naming the reason. The static flow counters are shared by all instances, but no value in
 * getDeviceData depends on them.
 */
package atd.aa;

import collections.ParamCheck;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ExpandableListView;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

public final class ChallengeResultCancelled extends WifiDeviceParameter {
    // Encoded data, not read in this class.
    private static char[] encodedChars;
    // Control-flow counters that steer the guarded branches below.
    private static int flowCounter = 1;
    private static long encodedSeed;
    private static int flowState;

    static {
        initEncodedData();
        ExpandableListView.getPackedPositionGroup(0L);
        SystemClock.uptimeMillis();
        View.getDefaultSize(0, 0);
        new ConstructorTag((byte) 0);
        int branch = flowCounter + 83;
        flowState = branch % 128;
        // With flowCounter still at its start value 1, branch is 84, which is even, so class
        // loading goes on and flowState is left at 84.
        if (branch % 2 != 0) {
            throw null;
        }
    }

    public ChallengeResultCancelled(Application application) {
        this(application, new com.adyen.threeds2.internal.deviceinfo.parameter.ApplicationPermissionChecker(application));
    }

    static void initEncodedData() {
        encodedChars = new char[]{'\u840f', '\ub14c', '\uee19', '\u1bef'};
        encodedSeed = -6002822425594809014L;
    }

    @Override
    public final DeviceParameterResult getDeviceData() {
        // Permission is checked before the manager is fetched, so a missing permission is reported
        // as MISSING_PERMISSION even when no manager exists.
        if (!hasPermission()) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION);
        }
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            DeviceParameterResult.Failure failure = new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK);
            // flowState stays 84 after class loading, so this write sets flowCounter to 79 and the
            // write below sets it to 17. Neither write changes what is returned.
            flowCounter = (flowState + 123) % 128;
            return failure;
        }
        flowCounter = (flowState + 61) % 128;
        return DeviceParameterResult.Success.BooleanValue.box_impl(DeviceParameterResult.Success.BooleanValue.constructor_impl(wifiManager.isScanAlwaysAvailable()));
    }

    /**
     * Java requires super(...) to run first, so the argument checks follow the base constructor.
     */
    private ChallengeResultCancelled(Application application, com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker data) {
        super(application, data);
        ParamCheck.checkParameter(application, "");
        ParamCheck.checkParameter(data, "");
    }

    /**
     * Holds no state; the public byte constructor only forwards to the private no-argument one.
     */
    public static final class ConstructorTag {
        public ConstructorTag(byte b) {
            this();
        }

        private ConstructorTag() {
        }
    }
}
