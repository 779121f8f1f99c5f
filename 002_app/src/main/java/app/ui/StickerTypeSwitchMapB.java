/*
 * A second lookup table from StickerType ordinal to case number, numbered separately from
 * StickerTypeSwitchMapA. It covers fifteen types, from INFO as 1 through ARTICLE as 15, including
 * ADD_YOURS 9, LOCATION 11 and LINK 14.
 */
package app.ui;

public final class StickerTypeSwitchMapB {
    public static final int[] $SwitchMap$app$ui$StickerType;

    static {
        // The numbers differ from the other table: TEXT maps to 4 here but to 1 there, so the two
        // tables are not interchangeable.
        int[] is = new int[StickerType.values().length];
        // Each store has its own try block, so the table still loads if a listed constant is
        // absent; that slot stays 0, like unlisted types such as SOCIAL_AVATAR or COMMENT.
        try {
            is[StickerType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.HASH_TAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.MENTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.POLL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.DONATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.LIVE_COUNTDOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.LIVE_EVENT_COUNTDOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.ADD_YOURS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.MUSIC_STICKER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.LOCATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.EMOJI_SLIDER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.INTERACTIVE_EMOJI.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.LINK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.ARTICLE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerType = is;
    }
}
