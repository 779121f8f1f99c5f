/*
 * Input-side ability to show, hide and clear a sticker and read the current sticker paired with an
 * integer.
 */
package com.ss.android.ugc.aweme.upvote.detail.input;

import app.ui.Ability;
import app.ui.StickerModel;

import kotlin.Pair;

/**
 * 站内回复贴纸能力
 */
public interface IRepostStickerAbility extends Ability {
    void showSticker();

    void hideSticker();

    void clearSticker();

    Pair<StickerModel, Integer> getStickerInfo();
}
