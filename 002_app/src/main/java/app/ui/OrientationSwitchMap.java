/*
 * Holds three int tables, one each for horizontal side, screen orientation and live role. Each
 * table is indexed by enum ordinal and maps the two listed constants to 1 and 2. Every other
 * ordinal maps to 0.
 */
package app.ui;

// Ordinal lookup tables used by switches over these enums.
public final class OrientationSwitchMap {
    public static final int[] $SwitchMap$app$ui$HorizontalSide;
    public static final int[] $SwitchMap$app$ui$ScreenOrientation;
    public static final int[] $SwitchMap$app$ui$LiveRole;

    static {
        // The array is sized to the number of constants, so every ordinal of this enum indexes
        // within range.
        int[] sideIndices = new int[HorizontalSide.values().length];
        try {
            // If a listed constant is missing from the enum when it runs, the error is caught and
            // that slot stays 0, so class setup still completes.
            sideIndices[HorizontalSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sideIndices[HorizontalSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$HorizontalSide = sideIndices;
        int[] orientationIndices = new int[ScreenOrientation.values().length];
        try {
            orientationIndices[ScreenOrientation.PORTRAIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            orientationIndices[ScreenOrientation.LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ScreenOrientation = orientationIndices;
        int[] roleIndices = new int[LiveRole.values().length];
        try {
            roleIndices[LiveRole.AUDIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            roleIndices[LiveRole.ANCHOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LiveRole = roleIndices;
    }
}
