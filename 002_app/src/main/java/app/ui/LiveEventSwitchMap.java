/*
 * Maps LiveSceneEvent ordinals to dense case numbers 1 through 11 so a switch over the enum can
 * use a plain int table; slots left at zero stand for constants not listed here. Each assignment
 * sits in its own try block, so a constant missing at runtime raises NoSuchFieldError only for
 * that entry and the rest of the table is still filled.
 */
package app.ui;

public final class LiveEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$LiveSceneEvent;

    static {
        // The array is sized from values() at runtime, so constants added to the enum later get a
        // zero slot instead of an out-of-range index.
        int[] ordinals = new int[LiveSceneEvent.values().length];
        try {
            ordinals[LiveSceneEvent.ENTER_INNER_FLOW_ROOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.LEAVE_INNER_FLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.ENTER_PREVIEW_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.LEAVE_PREVIEW_CARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.FEED_SLIDE_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.FEED_SLIDE_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.INNER_FLOW_SLIDE_START.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.INNER_FLOW_SLIDE_END.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.INNER_ROOM_SHOW.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.START_ENTER_ROOM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveSceneEvent.END_ENTER_ROOM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LiveSceneEvent = ordinals;
    }
}
