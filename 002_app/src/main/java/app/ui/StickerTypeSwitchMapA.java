/*
 * Lookup table from StickerType ordinal to case number for ten sticker types, numbered 1 to 10 in
 * the order TEXT, POLL, DONATION, LIVE_COUNTDOWN, LIVE_EVENT_COUNTDOWN, EMOJI_SLIDER,
 * DM_GROUP_CHAT, ARTICLE, SOCIAL_AVATAR, COMMENT.
 */
package app.ui;

public final class StickerTypeSwitchMapA {
    public static final int[] $SwitchMap$app$ui$StickerType;

    static {
        // Sized to the full enum so every ordinal is a valid index; unlisted types such as MENTION
        // keep 0, which matches no numbered case.
        int[] is = new int[StickerType.values().length];
        // Each store has its own try block, so a constant missing from StickerType leaves only its
        // own slot at 0.
        try {
            is[StickerType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.POLL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.DONATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.LIVE_COUNTDOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.LIVE_EVENT_COUNTDOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.EMOJI_SLIDER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.DM_GROUP_CHAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.ARTICLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.SOCIAL_AVATAR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[StickerType.COMMENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerType = is;
    }
}
