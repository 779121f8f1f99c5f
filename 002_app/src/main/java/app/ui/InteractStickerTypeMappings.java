/*
 * Builds a lookup table, indexed by InteractStickerType ordinal, that maps eight of its constants
 * to the case numbers 1 through 8 used by switch statements.
 */
package app.ui;

/**
 * Switch case indices for the constants of {@link InteractStickerType}.
 */
public final class InteractStickerTypeMappings {
    public static final int[] $SwitchMap$app$ui$InteractStickerType;

    static {
        // Sized to the enum's constant count at run time, so every ordinal indexes in range;
        // ordinals of constants not listed below keep 0, which matches no case.
        int[] ordinals = new int[InteractStickerType.values().length];
        // Each assignment has its own try block, so a constant absent at run time throws
        // NoSuchFieldError that is swallowed, leaving just that entry at 0 while the rest are
        // still filled; for example POLL gets 1 and ARTICLE gets 8.
        try {
            ordinals[InteractStickerType.POLL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.DONATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.HASHTAG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.INFO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.LIVE_CD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.MENTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.ARTICLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all entries are set, inside static initialization.
        $SwitchMap$app$ui$InteractStickerType = ordinals;
    }
}
