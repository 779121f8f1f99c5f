/*
 * Maps the ordinal of the FL2V kind to case 1. Every other kind reads 0 and so falls to the
 * default case.
 */
package app.ui;

// Ordinal lookup table for a switch over AigcGenerationKind.
public final class AigcFl2vSwitchMap {
    public static final int[] $SwitchMap$app$ui$AigcGenerationKind;

    static {
        int[] kindMap = new int[AigcGenerationKind.values().length];
        // If the FL2V constant is absent at runtime, the table is left all zeros instead of
        // failing class setup.
        try {
            kindMap[AigcGenerationKind.FL2V.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AigcGenerationKind = kindMap;
    }
}
