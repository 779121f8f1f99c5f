/*
 * Builds three ordinal-to-case tables for switch statements. Four FansClubAnimType constants map
 * to cases 1 to 4, the first two FansClubEntranceMode positions map to 1 and 2, and seven
 * AnimationType constants map to 1 to 7. Any constant not listed keeps 0, which falls to the
 * default branch.
 */
package app.ui;

// Ordinal lookup tables for switch statements over the guide enums.
public final class FansGuideSwitchMap {
    public static final int[] $SwitchMap$app$ui$FansClubAnimType;
    public static final int[] $SwitchMap$app$ui$FansClubEntranceMode;
    public static final int[] $SwitchMap$app$ui$AnimationType;

    static {
        int[] animTypes = new int[FansClubAnimType.values().length];
        // Each assignment has its own try, so a constant missing at runtime leaves only its own
        // slot at 0 and does not abort the whole static initializer.
        try {
            animTypes[FansClubAnimType.FANS_CLUB_JOINED_ANIM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            animTypes[FansClubAnimType.FANS_CLUB_JOINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            animTypes[FansClubAnimType.FANS_CLUB_UNJOIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            animTypes[FansClubAnimType.FANS_CLUB_ANCHOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FansClubAnimType = animTypes;
        int[] entranceModes = new int[FansClubEntranceMode.values().length];
        try {
            // Entrance modes are indexed at fixed positions 0 and 1 instead of by ordinal(), so
            // the first two constants in declaration order get cases 1 and 2.
            entranceModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entranceModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FansClubEntranceMode = entranceModes;
        // Example: a switch on SUPER_FANS_GUIDE_ANIM looks up that constant's ordinal here, gets
        // 6, and takes the sixth case.
        int[] guideTypes = new int[AnimationType.values().length];
        try {
            guideTypes[AnimationType.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            guideTypes[AnimationType.FANS_CLUB_ANIM_GUIDE_IMAGE_TEXT_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            guideTypes[AnimationType.FANS_CLUB_ANIM_GUIDE_IMAGE_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            guideTypes[AnimationType.FANS_CLUB_ANIM_GUIDE_FILE_ANIM_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            guideTypes[AnimationType.FANS_CLUB_ANCHOR_NEW_SUPER_FANS_ANIM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            guideTypes[AnimationType.SUPER_FANS_GUIDE_ANIM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            guideTypes[AnimationType.FANS_CLUB_ROOM_INFO_ANIM_GUIDE_TYPE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AnimationType = guideTypes;
    }
}
