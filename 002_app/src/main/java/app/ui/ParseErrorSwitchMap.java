/*
 * Lookup tables for switch statements over RequestErrorType and FailureReason. Each table maps an
 * enum ordinal to a case number starting at 1, and a slot left at 0 matches no case. For example,
 * MALFORMED_RESPONSE gets 2 whatever its ordinal is.
 */
package app.ui;

public final class ParseErrorSwitchMap {
    public static final int[] $SwitchMap$app$ui$RequestErrorType;
    public static final int[] $SwitchMap$app$ui$FailureReason;

    static {
        int[] errorTypes = new int[RequestErrorType.values().length];
        // Each store is wrapped separately: if a constant is missing from the enum at run time,
        // the NoSuchFieldError only leaves that slot at 0, and class initialization does not fail.
        try {
            errorTypes[RequestErrorType.TRANSPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorTypes[RequestErrorType.INVALID_RESPONSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RequestErrorType = errorTypes;
        // The FailureReason table is sized from values() at run time, so it covers every ordinal
        // even when the enum gains constants.
        int[] failureReasons = new int[FailureReason.values().length];
        try {
            failureReasons[FailureReason.INVALID_ASSETS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            failureReasons[FailureReason.MALFORMED_RESPONSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            failureReasons[FailureReason.NO_USABLE_RECOMMENDATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FailureReason = failureReasons;
    }
}
