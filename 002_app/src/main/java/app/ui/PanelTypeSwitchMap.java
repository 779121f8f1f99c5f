/*
 * Assigns switch case numbers by PanelType ordinal: CREATOR gets 1, USER gets 2, and any other
 * constant keeps 0.
 */
package app.ui;

public final class PanelTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PanelType.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class
        // initialisation.
        try {
            iArr[PanelType.CREATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PanelType.USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
