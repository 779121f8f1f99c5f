/*
 * Holds lookup tables that turn the ordinal of a LayoutMode, LinkState or ApplyResult2 constant
 * into a 1-based case number for switch statements.
 */
package app.ui;

/**
 * Switch lookup tables that map enum ordinals to case indices.
 */
public final class ElementSwitchMaps {

    /**
     * Each array has one slot per enum constant, so any ordinal is a valid index; a constant not
     * assigned below keeps the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$ui$LayoutMode = new int[LayoutMode.values().length];
    public static final int[] $SwitchMap$app$ui$LinkState = new int[LinkState.values().length];
    public static final int[] $SwitchMap$app$ui$ApplyResult2 = new int[ApplyResult2.values().length];

    static {
        // Case numbers follow the order listed here, not the enum's own order: GRID_FIX is case 1
        // and ZOOM_GRID_ANCHOR is case 10, whatever their ordinals.
        $SwitchMap$app$ui$LayoutMode[LayoutMode.GRID_FIX.ordinal()] = 1;
        $SwitchMap$app$ui$LayoutMode[LayoutMode.FLOAT_FIX.ordinal()] = 2;
        $SwitchMap$app$ui$LayoutMode[LayoutMode.FLOAT.ordinal()] = 3;
        $SwitchMap$app$ui$LayoutMode[LayoutMode.ZOOM_PANEL_FLOAT_GUEST.ordinal()] = 4;
        $SwitchMap$app$ui$LayoutMode[LayoutMode.GRID_FLOAT.ordinal()] = 5;
        $SwitchMap$app$ui$LayoutMode[LayoutMode.ZOOM_GRID_FLOAT_ANCHOR.ordinal()] = 6;
        $SwitchMap$app$ui$LayoutMode[LayoutMode.ZOOM_GRID_FLOAT_GUEST.ordinal()] = 7;
        $SwitchMap$app$ui$LayoutMode[LayoutMode.ZOOM_GRID_GUEST.ordinal()] = 8;
        $SwitchMap$app$ui$LayoutMode[LayoutMode.ZOOM_PANEL.ordinal()] = 9;
        $SwitchMap$app$ui$LayoutMode[LayoutMode.ZOOM_GRID_ANCHOR.ordinal()] = 10;

        $SwitchMap$app$ui$LinkState[LinkState.StateIdle.ordinal()] = 1;
        $SwitchMap$app$ui$LinkState[LinkState.StateInit.ordinal()] = 2;
        $SwitchMap$app$ui$LinkState[LinkState.StatePreparing.ordinal()] = 3;
        $SwitchMap$app$ui$LinkState[LinkState.StateJoined.ordinal()] = 4;
        $SwitchMap$app$ui$LinkState[LinkState.StateLinked.ordinal()] = 5;

        $SwitchMap$app$ui$ApplyResult2[ApplyResult2.CAN_APPLY.ordinal()] = 1;
        $SwitchMap$app$ui$ApplyResult2[ApplyResult2.CANNOT_APPLY.ordinal()] = 2;
    }
}
