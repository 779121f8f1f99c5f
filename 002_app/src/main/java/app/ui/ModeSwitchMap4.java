/*
 * Fills an array indexed by ContentSourceMode ordinal with fixed case numbers: USE_ONLINE gets 1,
 * USE_PGC gets 2, USE_NEW_TITLE gets 3, and every other constant gets 0.
 */
package app.ui;

/**
 * Switch table mapping {@link ContentSourceMode} ordinals to case numbers.
 */
public final class ModeSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$ContentSourceMode;

    static {
        int[] ordinals = new int[ContentSourceMode.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught and leaves that
        // slot at 0.
        try {
            ordinals[ContentSourceMode.USE_ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentSourceMode.USE_PGC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentSourceMode.USE_NEW_TITLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ContentSourceMode = ordinals;
    }
}
