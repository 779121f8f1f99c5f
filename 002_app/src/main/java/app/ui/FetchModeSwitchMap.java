/*
 * Builds at class load an array that maps each FetchMode ordinal to a case number: BATCH to 1,
 * INDIVIDUAL to 2, and any other constant to 0.
 */
package app.ui;

public final class FetchModeSwitchMap {
    // Maps FetchMode ordinals to switch case indexes.
    public static final int[] $SwitchMap$app$ui$FetchMode;

    static {
        int[] ordinals = new int[FetchMode.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class setup.
        try {
            ordinals[FetchMode.BATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FetchMode.INDIVIDUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FetchMode = ordinals;
    }
}
