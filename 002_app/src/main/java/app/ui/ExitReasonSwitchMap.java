/*
 * Maps each ExitReason ordinal to a case number: RANKING_SHOOT to 1, CUSTOMIZE_CTA to 2, and every
 * other reason to 0.
 */
package app.ui;

// Ordinal lookup table used when switching over ExitReason.
public final class ExitReasonSwitchMap {
    public static final int[] $SwitchMap$app$ui$ExitReason;

    static {
        int[] ordinals = new int[ExitReason.values().length];
        // If a constant is missing at run time, its NoSuchFieldError is swallowed and that slot
        // stays 0.
        try {
            ordinals[ExitReason.RANKING_SHOOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ExitReason.CUSTOMIZE_CTA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ExitReason = ordinals;
    }
}
