/*
 * Builds two ordinal-to-case tables for switch statements. PermissionRequestMode maps
 * ALREADY_SATISFIED, CONVERSION_POPUP and STANDARD_REQUEST to 1, 2 and 3, and LocationAccuracy
 * maps COARSE to 1 and PRECISE to 2. Constants not listed stay at 0.
 */
package app.ui;

/**
 * 枚举 switch 分支映射表
 */
public final class ResultStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$PermissionRequestMode;
    public static final int[] $SwitchMap$app$ui$LocationAccuracy;

    static {
        int[] modeMap = new int[PermissionRequestMode.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the rest still fill in.
        try {
            modeMap[PermissionRequestMode.ALREADY_SATISFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PermissionRequestMode.CONVERSION_POPUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[PermissionRequestMode.STANDARD_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PermissionRequestMode = modeMap;
        int[] accuracyMap = new int[LocationAccuracy.values().length];
        try {
            accuracyMap[LocationAccuracy.COARSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accuracyMap[LocationAccuracy.PRECISE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LocationAccuracy = accuracyMap;
    }
}
