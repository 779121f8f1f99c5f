/*
 * Serializable sticker reference made of a set id, a sticker id and a URL; the no-arg form leaves
 * all three null.
 */
package com.ss.android.ugc.aweme.socialgame.api.model;

import X._02u2;

import java.io.Serializable;

public final class StickerMatchStruct
implements Serializable
{
    public StickerMatchStruct() {
        this(null, null, null);
    }

    /**
     * Arguments come in the order set id, sticker id, then URL, which differs from the order in
     * which the fields are declared.
     */
    public StickerMatchStruct(
        String str, String str2, String str3
    ) {
        stickerSetId = str;
        stickerId = str2;
        stickerUrl = str3;
    }

    @_02u2("sticker_url")
    public final String stickerUrl;
    @_02u2("sticker_id")
    public final String stickerId;
    @_02u2("sticker_set_id")
    public final String stickerSetId;
}
