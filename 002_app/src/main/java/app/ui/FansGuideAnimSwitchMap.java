/*
 * Maps two AnimationType constants to cases 1 and 2; every other ordinal stays 0, which no case
 * matches.
 */
package app.ui;

// Ordinal lookup table for switch statements over AnimationType.
public final class FansGuideAnimSwitchMap {
    public static final int[] $SwitchMap$app$ui$AnimationType;

    static {
        int[] guideTypes = new int[AnimationType.values().length];
        // A constant missing at runtime only leaves its slot at 0 instead of failing class
        // initialization.
        try {
            guideTypes[AnimationType.FANS_CLUB_ANIM_ABOUT_TO_UPGRADE_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            guideTypes[AnimationType.FANS_CLUB_ANIM_CLAIM_GUIDE_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AnimationType = guideTypes;
    }
}
