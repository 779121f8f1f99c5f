/*
 * Builds a lookup table so code can switch on a FollowCardTrigger by array index; it maps each
 * trigger's ordinal to a case number from 1 to 6.
 */
package app.ui;

public final class ProgrammedFollowCardStateMap {
    public static final int[] $SwitchMap$app$ui$FollowCardTrigger;

    static {
        // The array is sized to all constants, so triggers not listed here, such as
        // CONFLICT_CONTROLLED, map to 0.
        int[] ordinals = new int[FollowCardTrigger.values().length];
        try {
            // Each entry is guarded on its own. A constant missing at run time throws
            // NoSuchFieldError for that entry only, which leaves its slot at 0 while the other
            // entries are still filled.
            ordinals[FollowCardTrigger.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FollowCardTrigger.CLICK_FOLLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FollowCardTrigger.CLICK_AVATAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FollowCardTrigger.SEE_MORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FollowCardTrigger.AUTO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FollowCardTrigger.FREQUENCY_CONTROLLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FollowCardTrigger = ordinals;
    }
}
