/*
 * Filled once when the class initialises. The eleven listed ProgressStyle constants, NONE through
 * SHADER_MODE, get case numbers 1 to 11 in the order written, and any unlisted constant keeps 0.
 */
package app.ui;

// Ordinal lookup table for switch statements over ProgressStyle.
public final class ProgressStyleSwitchMap {
    /**
     * Indexed by ordinal. For example, if COLOR_MODE has ordinal 9, slot 9 holds 10, so a switch
     * branches on case 10 for it.
     */
    public static final int[] $SwitchMap$app$ui$ProgressStyle;

    static {
        // Sized from values() at initialisation, so every ordinal present at runtime has a slot.
        int[] map = new int[ProgressStyle.values().length];
        // Each assignment has its own try, so a constant absent at runtime leaves only its own
        // slot at 0.
        try {
            map[ProgressStyle.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.PRORGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.BRAND_RING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.BRAND_FILL_CIRCLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.GRAY_RING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.RED_RING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.BRAND_BACKGROUND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.GUIDE_BACKGROUND.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.VERSION2_BACKGROUND.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.COLOR_MODE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProgressStyle.SHADER_MODE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        // The static field is assigned only after every entry has been attempted.
        $SwitchMap$app$ui$ProgressStyle = map;
    }
}
