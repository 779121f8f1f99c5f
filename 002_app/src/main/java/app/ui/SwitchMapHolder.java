/*
 * Static table used by switch statements on SourceScene: the slot at each constant's ordinal holds
 * a case number. SHOP gets 1, THANK_YOU 2, ORDER_DETAILS 3, BUY_DIRECT 4 and OTHER 5, and any slot
 * left unset stays 0.
 */
package app.ui;

public final class SwitchMapHolder {
    // Maps SourceScene ordinals to switch case numbers
    public static final int[] $SwitchMap$X$SourceScene;

    static {
        int[] ordinals = new int[SourceScene.values().length];
        // Each assignment has its own try, so a constant that is missing from the runtime
        // SourceScene leaves its slot at 0 instead of failing class initialization.
        try {
            ordinals[SourceScene.SHOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SourceScene.THANK_YOU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SourceScene.ORDER_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SourceScene.BUY_DIRECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SourceScene.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$SourceScene = ordinals;
    }
}
