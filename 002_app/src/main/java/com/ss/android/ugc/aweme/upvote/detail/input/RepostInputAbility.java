/*
 * Input-side ability that binds text and a sticker model, clears input and reports an enter-from
 * string.
 */
package com.ss.android.ugc.aweme.upvote.detail.input;

import app.ui.Ability;
import app.ui.StickerModel;

import android.text.Editable;

public interface RepostInputAbility extends Ability {
    void bindInputText(Editable editable, StickerModel stickerType);
    void clearInput();
    String getEnterFrom();
}
