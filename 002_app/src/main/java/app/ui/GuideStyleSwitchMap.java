/*
 * Lookup table from GuideStyle ordinal to case number: TOOLBAR 1, TIP 2, BANNER 3. Other ordinals
 * stay 0, and a NoSuchFieldError for a missing constant is swallowed, so that slot also stays 0.
 */
package app.ui;

public final class GuideStyleSwitchMap {
    public static final int[] $SwitchMap$app$ui$GuideStyle;

    static {
        int[] is = new int[GuideStyle.values().length];
        try {
            is[GuideStyle.TOOLBAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GuideStyle.TIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GuideStyle.BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuideStyle = is;
    }
}
