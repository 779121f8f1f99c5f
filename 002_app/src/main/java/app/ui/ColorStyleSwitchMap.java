/*
 * Lookup table giving switch case numbers for ColorStyle: GRAY is 1, COLORFUL 2 and HIGHLIGHT 3,
 * and any other constant stays 0, which no case matches.
 */
package app.ui;

public final class ColorStyleSwitchMap {
    public static final int[] $SwitchMap$app$ui$ColorStyle;

    static {
        int[] mapping = new int[ColorStyle.values().length];
        try {
            mapping[ColorStyle.GRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ColorStyle.COLORFUL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ColorStyle.HIGHLIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ColorStyle = mapping;
    }
}
