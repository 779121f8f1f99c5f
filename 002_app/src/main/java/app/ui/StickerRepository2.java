/*
 * Declares a sticker store keyed by account and by channel or conversation. observeStickers
 * returns a Flow for continuous updates, while every other operation is a suspend function that
 * takes a Continuation last and returns Object, so an implementation may return either a result or
 * a suspension marker. Saving, removal and clearing complete with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.List;

import kotlin.Unit;

public interface StickerRepository2 {

    Flow<List<StickerItem>> observeStickers(
            String accountId,
            String channelId
    );

    Object queryStickers(
            String accountId,
            String channelId,
            Continuation<? super List<StickerItem>> continuation
    );

    Object queryCachedStickers(
            String accountId,
            String channelId,
            Continuation<? super List<StickerItem>> continuation
    );

    Object saveStickers(
            String accountId,
            List<StickerItem> stickers,
            Continuation<? super Unit> continuation
    );

    Object removeSticker(
            String accountId,
            String conversationId,
            Continuation<? super Unit> continuation
    );

    Object clearStickers(
            String accountId,
            Continuation<? super Unit> continuation
    );

    /**
     * Uses a raw List and a raw Continuation, so neither the element type nor the result type is
     * checked for callers.
     */
    Object reorderStickers(
            List stickers,
            String accountId,
            String stickerId,
            Continuation continuation
    );

    Object replaceSticker(
            String accountId,
            long stickerId,
            String source,
            Continuation continuation
    );

    Object extractStickerIds(
            List<StickerItem> list,
            Continuation<? super List<Long>> continuation
    );

    Object fetchStickerPage(
            String accountId,
            Continuation<? super List<StickerItem>> continuation
    );
}
