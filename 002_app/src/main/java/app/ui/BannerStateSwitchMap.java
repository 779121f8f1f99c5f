/*
 * Lookup table for switches on BannerAnimationState: ordinal 2 maps to case 1, ordinal 1 to case
 * 2, and every other ordinal stays 0.
 */
package app.ui;

public final class BannerStateSwitchMap {
    public static final int[] $SwitchMap$X$BannerAnimationState;

    static {
        // The array has one slot per enum constant, so any ordinal can be looked up, and slots
        // left unset stay 0.
        int[] iArr = new int[BannerAnimationState.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$BannerAnimationState = iArr;
    }
}
