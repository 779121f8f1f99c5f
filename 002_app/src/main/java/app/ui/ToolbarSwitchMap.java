/*
 * Smaller switch lookup tables with one entry each: the watcher toolbar and the audience bottom
 * pop both map to 1. In AnchorToolbarSwitchMap the watcher toolbar is case 3, so the two tables
 * are not interchangeable.
 */
package app.ui;

public final class ToolbarSwitchMap {
    public static final int[] $SwitchMap$app$ui$ToolbarSlot;
    public static final int[] $SwitchMap$app$ui$BottomPopSlot;

    static {
        int[] mapping = new int[ToolbarSlot.values().length];
        try {
            mapping[ToolbarSlot.SLOT_LIVE_WATCHER_TOOLBAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ToolbarSlot = mapping;
        int[] popMapping = new int[BottomPopSlot.values().length];
        try {
            popMapping[BottomPopSlot.SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BottomPopSlot = popMapping;
    }
}
