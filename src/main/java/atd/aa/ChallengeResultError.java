/*
 * Checks the platform level first, then permission, and only then asks the held DeviceStringSource
 * for a string, which it wraps as a StringValue success. Below API level 29 the result is
 * UNSUPPORTED_OR_DEPRECATED whether or not permission is granted, and a null string gives
 * NULL_OR_BLANK. The public constructor pairs an ApplicationPermissionChecker with a
 * PasspointFqdnSource, both built from the same Application.
 */
package atd.aa;

import collections.ParamCheck;

import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewConfiguration;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

/**
 * Reports a string device parameter read from the DeviceStringSource helper, on API level 29
 * and above only.
 */
public final class ChallengeResultError extends WifiDeviceParameter {
    // Control-flow counters that steer the guarded branches below.
    private static int flowCounter = 1;
    // Encoded data, not read in this class.
    private static char[] encodedChars;
    private static char encodedKey;
    private static int flowState;
    /**
     * Set once in the private constructor; getDeviceData reads it only after both checks pass.
     */
    private final DeviceStringSource source;

    static {
        initEncodedData();
        ViewConfiguration.getScrollBarFadeDuration();
        Color.rgb(0, 0, 0);
        new ConstructorTag((byte) 0);
        // flowCounter starts at 1 and no code here writes it, so flowState becomes 8 and the
        // branch values in getDeviceData are fixed.
        flowState = (flowCounter + 7) % 128;
    }

    public ChallengeResultError(Application application) {
        this(application, new com.adyen.threeds2.internal.deviceinfo.parameter.ApplicationPermissionChecker(application), new PasspointFqdnSource(application));
    }

    static void initEncodedData() {
        encodedChars = new char[]{'\ucce9', '\ucc9f', '\uccea', '\uccef'};
        encodedKey = '\uf946';
    }

    @Override
    public final DeviceParameterResult getDeviceData() {
        if (Build.VERSION.SDK_INT < 29) {
            DeviceParameterResult.Failure failure = new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED);
            // flowCounter is always 1, so branch is 34, which is even, and the failure is returned
            // without the throw.
            int branch = flowCounter + 33;
            flowState = branch % 128;
            if (branch % 2 != 0) {
                throw null;
            }
            return failure;
        }
        if (!hasPermission()) {
            DeviceParameterResult.Failure failure = new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION);
            // Here branch is 1 + 41 = 42, also even, so MISSING_PERMISSION is returned.
            int branch = flowCounter + 41;
            flowState = branch % 128;
            if (branch % 2 != 0) {
                throw null;
            }
            return failure;
        }
        String deviceData = this.source.getDeviceData();
        // Only a null string is mapped to NULL_OR_BLANK here; any other value goes to
        // StringValue.constructor_impl and is boxed as the success.
        return deviceData == null ? new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK) : DeviceParameterResult.Success.StringValue.box_impl(DeviceParameterResult.Success.StringValue.constructor_impl(deviceData));
    }

    /**
     * Java requires super(...) first, so the three argument checks run after the base constructor
     * and before source is stored.
     */
    private ChallengeResultError(Application application, com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker data, DeviceStringSource source) {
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
