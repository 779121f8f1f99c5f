/*
 * Builds, once when the class loads, a table indexed by AnchorKeys ordinal that gives each of four
 * constants a fixed number from 1 to 4, whatever their ordinal order.
 */
package app.ui;

public final class AnchorKeySwitchMap {
    /**
     * Sized to AnchorKeys.values().length, so every ordinal is a valid index; any slot not set
     * below keeps the default 0.
     */
    public static final int[] $SwitchMap$app$ui$AnchorKeys;

    static {
        int[] values = new int[AnchorKeys.values().length];
        // Constants missing at runtime are skipped.
        try {
            values[AnchorKeys.ANCHOR_KEY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[AnchorKeys.TAG_KEY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[AnchorKeys.BANNER_KEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[AnchorKeys.BUTTON_KEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AnchorKeys = values;
    }
}
