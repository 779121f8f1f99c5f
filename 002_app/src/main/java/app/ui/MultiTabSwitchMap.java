/*
 * Gives each known TopBarContentType ordinal a fixed case number from 1 to 4; any ordinal not
 * listed keeps 0.
 */
package app.ui;

// Switch table mapping TopBarContentType ordinals to case numbers.
public final class MultiTabSwitchMap {
    public static final int[] $SwitchMap$app$ui$TopBarContentType;

    static {
        int[] is = new int[TopBarContentType.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            is[TopBarContentType.BOTH_MULTITAB_AND_CASTERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[TopBarContentType.CASTERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[TopBarContentType.MULTITAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[TopBarContentType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$TopBarContentType = is;
    }
}
