package app.ui;

/**
 * Decides whether applying is allowed from a mode code and two state values.
 */
public final class ApplyStateResolver {

    public static final int DEFAULT_CODE = 0;

    /** Mode code meaning that no mode is set. */
    private static final int UNKNOWN_CODE = -1;

    /**
     * Maps a boolean to {@link ApplyResult2#CAN_APPLY} / {@link ApplyResult2#CANNOT_APPLY}.
     */
    public static ApplyResult2 toResult(boolean enabled) {
        return enabled ? ApplyResult2.CAN_APPLY : ApplyResult2.CANNOT_APPLY;
    }

    /**
     * Computes the apply state.
     *
     * @param channelCode value checked only when no mode code is given
     * @param current     value checked against the mode code
     * @param modeCode    mode code, or null / {@link #UNKNOWN_CODE} when absent
     * @return resolved {@link ApplyResult2}
     */
    public static ApplyResult2 resolveApply(int channelCode, int current, Integer modeCode) {
        // A null or -1 mode code falls back to the channel code, where every value except 3 allows
        // applying.
        if (modeCode == null || modeCode == UNKNOWN_CODE) {
            return toResult(channelCode != 3);
        }
        // Mode 0 always blocks applying, whatever the state values are.
        if (modeCode == 0) {
            return ApplyResult2.CANNOT_APPLY;
        }
        if (modeCode == 1) {
            return toResult(!AnchorSettingsTransformer.isSpecialState(current) && current != 1);
        }
        if (modeCode == 2) {
            return toResult(!(AnchorSettingsTransformer.isSpecialState(current)
                    || current == 3
                    || current == 2));
        }
        if (modeCode == 3) {
            return toResult(!AnchorSettingsTransformer.isSpecialState(current));
        }
        if (modeCode == 4) {
            // Mode 4 is the inverse of mode 3: it allows applying only in the special state.
            return toResult(AnchorSettingsTransformer.isSpecialState(current));
        }
        if (modeCode == 5) {
            // Read, but not used for the result.
            boolean unusedFlag = AnchorSettingsTransformer.enabled;
            return toResult(current != 1);
        }
        // Modes 6 and 7, and any code above 7 or below -1, all allow applying.
        if (modeCode == 6 || modeCode == 7) {
            return ApplyResult2.CAN_APPLY;
        }
        return ApplyResult2.CAN_APPLY;
    }
}
