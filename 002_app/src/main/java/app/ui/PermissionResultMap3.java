/*
 * Static initializer that builds an ordinal-indexed table for PermissionResult: GRANTED is 1,
 * THIS_OPERATION_NOT_PERMITTED is 2, DENIED_PERMANENT is 3, and other constants read as 0.
 */
package app.ui;

// Switch table from PermissionResult ordinals to case labels
public final class PermissionResultMap3 {
    public static final int[] $SwitchMap$app$ui$PermissionResult;

    static {
        int[] table = new int[PermissionResult.values().length];
        // NoSuchFieldError on one constant skips only that entry.
        try {
            table[PermissionResult.GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[PermissionResult.THIS_OPERATION_NOT_PERMITTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[PermissionResult.DENIED_PERMANENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PermissionResult = table;
    }
}
