/*
 * Lookup table from each SlotType2 constant's ordinal to a case number from 1 to 6, used to switch
 * on SlotType2 values. Unlisted constants map to 0, which matches no case.
 */
package app.ui;

public final class SlotTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$SlotType2;

    static {
        // Sized to every constant, so any ordinal is a valid index and defaults to 0.
        int[] mapping = new int[SlotType2.values().length];
        // Each entry is guarded in case the constant is missing at runtime.
        try {
            mapping[SlotType2.SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SlotType2.SLOT_LIVE_BOTTOM_POP_L2_ANCHOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SlotType2.SLOT_LIVE_EC_BILLBOARD_WATCHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // For example, SLOT_LIVE_EC_WATCHER_WATERMARK maps to case 4.
            mapping[SlotType2.SLOT_LIVE_EC_WATCHER_WATERMARK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SlotType2.SLOT_LIVE_EC_AUCTION_ACTING_AREA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SlotType2.SLOT_LIVE_EC_AUCTION_BOTTOM_RIGHT_ACTING_AREA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Published only after every entry has been filled.
        $SwitchMap$app$ui$SlotType2 = mapping;
    }
}
