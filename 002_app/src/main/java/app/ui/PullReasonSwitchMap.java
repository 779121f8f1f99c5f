/*
 * Maps each LoadType6 ordinal to a fixed case number from 1 to 8. Entries are set by ordinal, so
 * the table stays correct if the constants are reordered. A constant that is missing at run time
 * raises NoSuchFieldError, which is caught, and its slot is skipped. Any slot without an entry
 * stays 0.
 */
package app.ui;

public final class PullReasonSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadType6;

    static {
        // Sized from values(), so every constant present at run time has a slot.
        int[] ordinals = new int[LoadType6.values().length];
        try {
            ordinals[LoadType6.PULLING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType6.TOUCH_PRELOAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType6.CLICK_PRELOAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType6.INIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType6.USER_REFRESH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType6.ERROR_RETRY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType6.AUTO_REFRESH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType6.DEFAULT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadType6 = ordinals;
    }
}
