/*
 * Immutable holder of an optional text and an optional integer type; the no-arg constructor leaves
 * both null.
 */
package com.ss.android.ugc.aweme.socialgame.api.experiment;

import X._02u2;

public final class EmojiGameMatchStruct {
    public EmojiGameMatchStruct() {
        this(null, null);
    }
    public EmojiGameMatchStruct(String str, Integer num) {
        text = str;
        type = num;
    }

    @_02u2("text")
    public final String text;

    @_02u2("type")
    public final Integer type;

}
