/*
 * Serializable emoji game entry holding an emoji type, an emoji string and an optional sticker
 * struct. The no-arg constructor sets emojiType to 0 rather than null and leaves the other two
 * null.
 */
package com.ss.android.ugc.aweme.socialgame.api.model;

import X._02u2;

import java.io.Serializable;

public final class EmojiGameInfo implements Serializable {
    public EmojiGameInfo() {
        this(0, null, null);
    }

    public EmojiGameInfo(Integer num, String str, StickerMatchStruct stickerMatchStruct) {
        this.emojiType = num;
        this.emoji = str;
        this.stickerStruct = stickerMatchStruct;
    }

    @_02u2("emoji_type")
    public final Integer emojiType;

    @_02u2("emoji")
    public final String emoji;

    @_02u2("sticker_struct")
    public final StickerMatchStruct stickerStruct;
}
