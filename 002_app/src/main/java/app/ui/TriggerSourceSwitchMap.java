/*
 * Maps TriggerSource ordinals to switch case numbers: INTERACTION to 1, COMMENT to 2 and BOTH to
 * 3, with 0 left for any other constant.
 */
package app.ui;

/* Ordinal lookup table for switches over TriggerSource. */
public final class TriggerSourceSwitchMap {
    public static final int[] $SwitchMap$app$ui$TriggerSource;

    static {
        int[] sourceMap = new int[TriggerSource.values().length];
        // Each entry has its own try, so a constant missing at run time skips only that entry.
        try {
            sourceMap[TriggerSource.INTERACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[TriggerSource.COMMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMap[TriggerSource.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$TriggerSource = sourceMap;
    }
}
