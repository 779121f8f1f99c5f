/*
 * Fills two static tables indexed by enum ordinal. Close reasons map MANUALLY_CLOSE to 1 and AUTO
 * to 2, render types map NATIVE to 1 and HYBRID to 2, and all other constants stay 0.
 */
package app.ui;

// Ordinal lookup tables used by switches over the close reason and the render type
public final class TooltipTypeMapping {
    public static final int[] $SwitchMap$app$ui$PinCardCloseReason;
    public static final int[] $SwitchMap$app$ui$PinCardRenderType;

    static {
        // The numbers are local to each table, so AUTO is case 2 here but case 1 in
        // TooltipTriggerMapping.
        int[] closeReasons = new int[PinCardCloseReason.values().length];
        try {
            closeReasons[PinCardCloseReason.MANUALLY_CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            closeReasons[PinCardCloseReason.AUTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PinCardCloseReason = closeReasons;
        int[] renderTypes = new int[PinCardRenderType.values().length];
        try {
            renderTypes[PinCardRenderType.NATIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renderTypes[PinCardRenderType.HYBRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PinCardRenderType = renderTypes;
    }
}
