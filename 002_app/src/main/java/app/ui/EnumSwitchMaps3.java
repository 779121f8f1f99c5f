/*
 * Holds ordinal-to-case tables used by switches over TriggerSource and RoutingSku. Each array is
 * sized to its enum's value count and maps a listed constant's ordinal to a case number counted
 * from 1. The value 0 is left for any constant not listed.
 */
package app.ui;

/* Ordinal lookup tables for switches over TriggerSource and RoutingSku. */
public final class EnumSwitchMaps3 {
    public static final int[] $SwitchMap$app$ui$TriggerSource;
    public static final int[] $SwitchMap$app$ui$RoutingSku;

    static {
        int[] sourceMap = new int[TriggerSource.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // for that entry alone and the rest still fill.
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
        int[] skuMap = new int[RoutingSku.values().length];
        try {
            skuMap[RoutingSku.DM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            skuMap[RoutingSku.FORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RoutingSku = skuMap;
    }
}
