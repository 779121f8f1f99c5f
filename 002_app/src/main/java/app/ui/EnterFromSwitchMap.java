/*
 * Lookup table from PreviewPage ordinal to a case number: CHAT maps to 1, LUI_CREATION_PAGE maps
 * to 2, and every other page or absent constant maps to 0.
 */
package app.ui;

public final class EnterFromSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PreviewPage.values().length];
        try {
            iArr[PreviewPage.CHAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PreviewPage.LUI_CREATION_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
