/*
 * Requires API level 29 or above, then permission, then a non-null string from the held source,
 * and reports that string as a StringValue success. The counters here are rewritten on every call.
 * The guarded traps run only on an even branch, which is the opposite sense to the throws in the
 * sibling classes. flowCounter stays odd across calls, and that keeps those traps from running.
 */
package atd.aa;

import collections.ParamCheck;

import android.app.Application;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

/**
 * Like ChallengeResultError, this reports a string parameter from a DeviceStringSource helper.
 * Here a PasspointProviderNameSource fills that role.
 */
public final class completed extends WifiDeviceParameter {
    // Encoded data, not read in this class.
    private static long encodedSeed;
    // Control-flow counters that steer the guarded branches below.
    private static int flowCounter = 1;
    private static char[] encodedChars;
    private static int flowState;
    private final DeviceStringSource source;

    static {
        initEncodedData();
        TypedValue.complexToFloat(0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getGlobalActionKeyTimeout();
        new ConstructorTag((byte) 0);
        // With flowCounter at 1, branch is 76, which is even, so class loading completes with
        // flowState at 76.
        int branch = flowCounter + 75;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
    }

    public completed(Application application) {
        this(application, new com.adyen.threeds2.internal.deviceinfo.parameter.ApplicationPermissionChecker(application), new PasspointProviderNameSource(application));
    }

    static void initEncodedData() {
        encodedChars = new char[]{'9', '\ub3c0', '\u675e', '\u1adb'};
        encodedSeed = -4894483909532273679L;
    }

    @Override
    public final DeviceParameterResult getDeviceData() {
        // flowCounter is odd on every call: it starts at 1, and each later value is an even number
        // plus 61 or 37. So flowState becomes even; on the first call, (1 + 7) % 128 = 8.
        flowState = (flowCounter + 7) % 128;
        if (Build.VERSION.SDK_INT < 29) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED);
        }
        if (!hasPermission()) {
            return new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION);
        }
        String deviceData = this.source.getDeviceData();
        if (deviceData == null) {
            DeviceParameterResult.Failure failure = new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK);
            // An even flowState plus 61 is odd (8 + 61 = 69), so the trap below, which needs an
            // even branch, is skipped and flowCounter stays odd.
            int branch = flowState + 61;
            flowCounter = branch % 128;
            if (branch % 2 == 0) {
                int trap = 39 / 0;
            }
            return failure;
        }
        // The same rule holds with 37: 8 + 37 = 45 gives parity 1, so the value is returned.
        int branch = flowState + 37;
        flowCounter = branch % 128;
        int parity = branch % 2;
        DeviceParameterResult.Success.StringValue value = DeviceParameterResult.Success.StringValue.box_impl(DeviceParameterResult.Success.StringValue.constructor_impl(deviceData));
        if (parity == 0) {
            int trap = 23 / 0;
        }
        return value;
    }

    /**
     * The checks run after super(...), which Java requires first, and before source is stored.
     */
    private completed(Application application, com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker data, DeviceStringSource source) {
        super(application, data);
        ParamCheck.checkParameter(application, "");
        ParamCheck.checkParameter(data, "");
        ParamCheck.checkParameter(source, "");
        this.source = source;
    }

    public static final class ConstructorTag {
        public ConstructorTag(byte b) {
            this();
        }

        private ConstructorTag() {
        }
    }
}
