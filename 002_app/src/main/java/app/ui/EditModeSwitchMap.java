/*
 * Maps each BoardMode ordinal to a case number from 1 to 4 for switch statements. Each assignment
 * is guarded, so a constant missing at run time leaves its slot at 0 instead of failing class
 * initialization.
 */
package app.ui;

public final class EditModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$BoardMode;

    static {
        int[] iArr = new int[BoardMode.values().length];
        try {
            iArr[BoardMode.EDIT_SELECTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BoardMode.EDIT_ONLY_ONE_TEMPLATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[BoardMode.EDIT_UNSELECTED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[BoardMode.PREVIEW_DISPLAY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$ui$BoardMode = iArr;
    }
}
