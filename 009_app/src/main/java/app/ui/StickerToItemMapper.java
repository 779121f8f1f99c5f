/*
 * Mapper that turns a StickerItem into a SimilarStickerState by pairing the item with a
 * StickerIdentity built from the sticker's id and type.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class StickerToItemMapper extends _02pH implements Function1<StickerItem, SimilarStickerState> {
    public final SimilarStickersChunk owner;

    public StickerToItemMapper(SimilarStickersChunk owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public SimilarStickerState invoke(StickerItem item) {
        StickerBase stickerBase = item.stickerBase;
        Long id;
        Integer stickerType;
        // When stickerBase is missing, the id is null and the type comes from the chunk's params,
        // just as it does for a sticker with no type of its own.
        if (stickerBase != null) {
            id = stickerBase.id;
            stickerType = stickerBase.stickerType;
            // fall back to the chunk's sticker type when the sticker has none
            if (stickerType == null) {
                stickerType = owner.params.stickerType;
            }
        } else {
            id = null;
            stickerType = owner.params.stickerType;
        }
        // The id is passed as text, so 42L becomes "42", while a null id stays null; the chosen
        // type is never taken from anywhere but the sticker or the chunk params.
        StickerIdentity identity = new StickerIdentity(id != null ? id.toString() : null, null, stickerType, null, 26);
        return new SimilarStickerState(identity, item);
    }
}
