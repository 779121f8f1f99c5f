/*
 * Builds, once at class load, a table from KeyErrorType ordinals to case numbers: 1 for
 * KEY_MISMATCH, 2 for INVALID_KEY, and 0 for any other constant or for one that fails to resolve.
 */
package app.ui;

public final class ErrorTypeSwitchMap {
    // Ordinal lookup table for switches over KeyErrorType.
    public static final int[] $SwitchMap$app$ui$KeyErrorType;

    static {
        int[] arr = new int[KeyErrorType.values().length];
        try {
            arr[KeyErrorType.KEY_MISMATCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            arr[KeyErrorType.INVALID_KEY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$KeyErrorType = arr;
    }
}
