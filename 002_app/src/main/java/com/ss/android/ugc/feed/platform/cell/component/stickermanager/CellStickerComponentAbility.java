/*
 * Ability for a cell's sticker layer: binding an Aweme and querying visibility at a time or
 * whether stickers may show. It also clears or hides stickers, forwards touch gestures, and sets
 * the enabled state, params and scale.
 */
package com.ss.android.ugc.feed.platform.cell.component.stickermanager;

import helpers.Ability2;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;

public interface CellStickerComponentAbility extends Ability2 {
    void bindAweme(Aweme aweme);

    boolean isStickerVisibleAt(long time);

    void clearStickers();

    void hideStickers();

    void onTouchGesture(float x, float y, int action);

    boolean canShowSticker();

    void setStickerEnabled(boolean enabled);

    void setStickerParams(HashMap<String, String> params);

    void setStickerScale(float scale);
}
