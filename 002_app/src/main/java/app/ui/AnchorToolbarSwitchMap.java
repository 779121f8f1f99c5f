/*
 * Lookup tables that turn ToolbarSlot and BottomPopSlot constants into case numbers for switch
 * statements. Broadcast preview, anchor and watcher toolbars map to 1, 2 and 3, and the audience
 * and anchor bottom pops map to 1 and 2. Any constant not listed keeps 0, which no case matches.
 */
package app.ui;

public final class AnchorToolbarSwitchMap {
    public static final int[] $SwitchMap$app$ui$ToolbarSlot;
    public static final int[] $SwitchMap$app$ui$BottomPopSlot;

    static {
        int[] mapping = new int[ToolbarSlot.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at run time leaves
        // only that slot at 0 instead of failing class initialization.
        try {
            mapping[ToolbarSlot.SLOT_BROADCAST_PREVIEW_TOOLBAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToolbarSlot.SLOT_LIVE_ANCHOR_TOOLBAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToolbarSlot.SLOT_LIVE_WATCHER_TOOLBAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ToolbarSlot = mapping;
        int[] popMapping = new int[BottomPopSlot.values().length];
        try {
            popMapping[BottomPopSlot.SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            popMapping[BottomPopSlot.SLOT_LIVE_BOTTOM_POP_L2_ANCHOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BottomPopSlot = popMapping;
    }
}
