/*
 * Builds two static tables, each sized to its enum's constant count and indexed by ordinal, that
 * map an enum constant to a small case number starting at 1. Any constant not listed keeps the
 * default 0. The close-reason table covers two constants and the anchor table sixteen.
 */
package app.ui;

// Ordinal lookup tables used by switches over the close reason and the anchor type
public final class TooltipMappingLookup {
    public static final int[] $SwitchMap$app$ui$PinCardCloseReason;
    public static final int[] $SwitchMap$app$ui$AnchorInfo2;

    static {
        // Example: if AUTO had ordinal 2, closeReasons[2] would become 1, so a switch on AUTO
        // jumps to its first case.
        int[] closeReasons = new int[PinCardCloseReason.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // throws NoSuchFieldError only for that entry. That slot stays 0 while the rest of the
        // table is still filled.
        try {
            closeReasons[PinCardCloseReason.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            closeReasons[PinCardCloseReason.COVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PinCardCloseReason = closeReasons;
        // Anchor constants are numbered 1 to 16 in the order listed, independent of their
        // ordinals.
        int[] anchors = new int[AnchorInfo2.values().length];
        try {
            anchors[AnchorInfo2.FRAME_SLOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.LIVE_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.LIVE_GOAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.QUESTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.CUSTOM_POLL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.SUB_PERKS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.SUB_GOAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.GAME_PARTNERSHIP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.LIVE_LEADS_GEN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.UPSELL_DM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.UPSELL_LEADS_GEN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.GAME_GUESSING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.SERVICE_PLUS_DM.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.SERVICE_PLUS_FORM.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.SERVICE_PLUS_SUB.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.PCS_COURSE_VIDEO.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AnchorInfo2 = anchors;
    }
}
