/*
 * A device parameter that always reports UNSUPPORTED_OR_DEPRECATED. It reads no device state and
 * takes no Application or permission checker. getDeviceData builds its Failure through
 * unsupportedFailure, and the shared counters steer guarded branches that the traced values never
 * take.
 */
package atd.aa;

import android.graphics.Color;
import android.media.AudioTrack;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

public final class cancelled extends com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter {
    // Encoded data, not read in this class.
    private static char encodedKey;
    private static long encodedSeed;
    // Control-flow counters that steer the guarded branches below.
    private static int flowState;
    private static int encodedOffset;
    private static int flowCounter;

    static {
        flowCounter = 1;
        initEncodedData();
        Color.red(0);
        AudioTrack.getMaxVolume();
        new ConstructorTag((byte) 0);
        // flowState is still 0 here, so flowCounter becomes 35, and no later code changes it.
        flowCounter = (flowState + 35) % 128;
    }

    private static DeviceParameterResult.Failure unsupportedFailure() {
        DeviceParameterResult.Failure failure = new DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED);
        // 35 + 33 = 68 is even, so the failure is returned and flowState becomes 68.
        int branch = flowCounter + 33;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        return failure;
    }

    static void initEncodedData() {
        encodedSeed = -4201337076207898698L;
        encodedOffset = 1458778038;
        encodedKey = '\u55cd';
    }

    @Override
    public final DeviceParameterResult getDeviceData() {
        // branch is 35 + 79 = 114, which is even, so the else path runs. nextBranch below is 80,
        // also even, so the failure from unsupportedFailure is returned.
        int branch = flowCounter + 79;
        flowState = branch % 128;
        DeviceParameterResult.Failure failure;
        if (branch % 2 != 0) {
            failure = unsupportedFailure();
            int trap = 34 / 0;
        } else {
            failure = unsupportedFailure();
        }
        int nextBranch = flowCounter + 45;
        flowState = nextBranch % 128;
        if (nextBranch % 2 != 0) {
            int trap = 56 / 0;
        }
        return failure;
    }

    public static final class ConstructorTag {
        public ConstructorTag(byte b) {
            this();
        }

        private ConstructorTag() {
        }
    }
}
