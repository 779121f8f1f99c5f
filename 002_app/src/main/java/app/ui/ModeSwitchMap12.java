/*
 * Builds a lookup table from ModeId ordinals to the case numbers 1, 2 and 3 for OVERRIDE, MERGE
 * and ACCUMULATE; every other ModeId constant maps to 0.
 */
package app.ui;

public final class ModeSwitchMap12 {
    public static final int[] $SwitchMap$app$ui$ModeId;

    static {
        int[] is = new int[ModeId.values().length];
        try {
            // Each catch lets the table still build if that constant is absent from ModeId at run
            // time.
            is[ModeId.OVERRIDE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            is[ModeId.MERGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            is[ModeId.ACCUMULATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui$ModeId = is;
    }
}
