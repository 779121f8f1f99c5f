/*
 * Fills a static table indexed by close-reason ordinal: AUTO maps to 1, COVER to 2, other reasons
 * stay 0, and a missing constant is skipped.
 */
package app.ui;

// Ordinal lookup table used by switches over the close reason
public final class TooltipTriggerMapping {
    public static final int[] $SwitchMap$app$ui$PinCardCloseReason;

    static {
        int[] closeReasons = new int[PinCardCloseReason.values().length];
        try {
            closeReasons[PinCardCloseReason.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            closeReasons[PinCardCloseReason.COVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PinCardCloseReason = closeReasons;
    }
}
