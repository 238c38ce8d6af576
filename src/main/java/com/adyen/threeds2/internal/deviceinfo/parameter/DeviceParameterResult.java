/*
 * Models the outcome of reading one device parameter as a closed hierarchy: a Failure holding one
 * of three reasons, or a Success wrapping a boolean, int or String as an Object. Callers tell the
 * two apart with instanceof and then read getReason or getValue. Each Success subtype can be built
 * only through its static box_impl, while constructor_impl hands back the plain value unchanged.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter;

/**
 * What a device parameter reports: a Failure with its reason, or a Success holding a boolean, int
 * or string. Each value type has the static constructor_impl (the plain value) and box_impl (the
 * boxed result) that the parameters call.
 */
public abstract class DeviceParameterResult {
    /**
     * The private constructor leaves Failure and Success, nested here, as the only direct
     * subclasses.
     */
    private DeviceParameterResult() {
    }

    public static final class Failure extends DeviceParameterResult {
        public enum Reason {
            MISSING_PERMISSION,
            NULL_OR_BLANK,
            UNSUPPORTED_OR_DEPRECATED
        }

        private final Reason reason;

        public Failure(Reason reason) {
            this.reason = reason;
        }

        public Reason getReason() {
            return reason;
        }
    }

    public abstract static class Success extends DeviceParameterResult {
        /**
         * The value is held as an Object, so ints and booleans are autoboxed. For example,
         * IntValue.box_impl(42) gives a getValue() equal to Integer 42.
         */
        private final Object value;

        private Success(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        public static final class BooleanValue extends Success {
            private BooleanValue(boolean value) {
                super(value);
            }

            public static boolean constructor_impl(boolean value) {
                return value;
            }

            public static BooleanValue box_impl(boolean value) {
                return new BooleanValue(value);
            }
        }

        public static final class IntValue extends Success {
            private IntValue(int value) {
                super(value);
            }

            public static int constructor_impl(int value) {
                return value;
            }

            public static IntValue box_impl(int value) {
                return new IntValue(value);
            }
        }

        public static final class StringValue extends Success {
            private StringValue(String value) {
                super(value);
            }

            public static String constructor_impl(String value) {
                return value;
            }

            public static StringValue box_impl(String value) {
                return new StringValue(value);
            }
        }
    }
}
