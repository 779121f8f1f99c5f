/*
 * Lookup tables from enum ordinal to a small case number for CtaDisplayType, SheetStyle and
 * CtaButtonType. All three are built once in the static initializer, and callers read them by
 * indexing with a constant's ordinal().
 */
package app.ui;

public final class EnumSwitchMaps {
    /**
     * Indexed by CtaDisplayType ordinal: ICON gives 1, TEXT gives 2, and any other constant reads
     * 0.
     */
    public static final int[] $SwitchMap$app$ui$CtaDisplayType;
    public static final int[] $SwitchMap$app$ui$SheetStyle;
    public static final int[] $SwitchMap$app$ui$CtaButtonType;

    static {
        // Each table is sized to the enum's current constant count. Each assignment has its own
        // try, so a NoSuchFieldError for one constant leaves only that entry at 0.
        int[] displayTypeMap = new int[CtaDisplayType.values().length];
        try {
            displayTypeMap[CtaDisplayType.ICON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displayTypeMap[CtaDisplayType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CtaDisplayType = displayTypeMap;
        // SheetStyle.SHEET, the default in SheetConfig, is not listed, so its entry stays 0.
        int[] sheetStyleMap = new int[SheetStyle.values().length];
        try {
            sheetStyleMap[SheetStyle.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sheetStyleMap[SheetStyle.ICON_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sheetStyleMap[SheetStyle.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SheetStyle = sheetStyleMap;
        int[] buttonTypeMap = new int[CtaButtonType.values().length];
        try {
            buttonTypeMap[CtaButtonType.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttonTypeMap[CtaButtonType.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            buttonTypeMap[CtaButtonType.UNABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CtaButtonType = buttonTypeMap;
    }
}
