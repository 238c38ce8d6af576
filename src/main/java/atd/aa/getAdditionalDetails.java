/*
 * Reports, as a boolean device parameter, whether the WifiManager from the WifiDeviceParameter
 * base supports TDLS. getDeviceData returns MISSING_PERMISSION before it fetches the manager, and
 * NULL_OR_BLANK if no manager is available. The static counters change on each call, but no branch
 * reads them.
 */
package atd.aa;

import collections.ParamCheck;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

public final class getAdditionalDetails extends WifiDeviceParameter {
    // Encoded data, not read in this class.
    private static int encodedOffset;
    // Control-flow counters that steer the guarded branches below.
    private static int flowCounter = 1;
    private static int flowState;

    static {
        initEncodedData();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.lastIndexOf("", '0', 0);
        new ConstructorTag((byte) 0);
        // flowState is set to 30 here and never rewritten. getDeviceData therefore sets
        // flowCounter to 87 on the permission failure and to 61 on success.
        flowState = (flowCounter + 29) % 128;
    }

    public getAdditionalDetails(Application application) {
        this(application, new com.adyen.threeds2.internal.deviceinfo.parameter.ApplicationPermissionChecker(application));
    }

    static void initEncodedData() {
        encodedOffset = 1029305046;
    }

    @Override
    public final DeviceParameterResult getDeviceData() {
        if (!hasPermission()) {
            DeviceParameterResult.Failure failure = new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION);
            flowCounter = (flowState + 57) % 128;
            return failure;
        }
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK);
        }
        flowCounter = (flowState + 31) % 128;
        // The boolean goes through BooleanValue.constructor_impl and then box_impl to form the
        // result. A false answer is still a success, not a failure.
        return DeviceParameterResult.Success.BooleanValue.box_impl(DeviceParameterResult.Success.BooleanValue.constructor_impl(wifiManager.isTdlsSupported()));
    }

    /**
     * Java requires super(...) first, so the argument checks come after it.
     */
    private getAdditionalDetails(Application application, com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker data) {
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
