/*
 * Decides whether a sticker item counts as static from its base's sticker type and, for the AIMOJI
 * static type, its variant.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerVariant;

public final class StickerTypeChecker3 {

    /**
     * Returns true for the AIMOJI static type unless the variant is 2, and for the static,
     * video-sticker-static, photo and aiself types. A null base or null type gives false.
     */
    public static final boolean isStaticSticker(StickerItem item) {
        Integer type;
        StickerBase aimoji = item.stickerBase;
        if (aimoji != null && (type = aimoji.stickerType) != null && type.intValue() == StickerType2.AIMOJI_STICKER_STATIC.getType()) {
            Integer variant = item.stickerVariant;
            StickerVariant.Companion.getClass();
            // A null variant counts as not 2, so an AIMOJI static item without a variant is
            // static. With variant 2 it falls through to the remaining type checks.
            if (variant == null || variant.intValue() != 2) {
                return true;
            }
        }
        StickerBase staticSticker = item.stickerBase;
        if (staticSticker != null && (type = staticSticker.stickerType) != null && type.intValue() == StickerType2.STATIC.getType()) {
            return true;
        }
        StickerBase videoSticker = item.stickerBase;
        if (videoSticker != null && (type = videoSticker.stickerType) != null && type.intValue() == StickerType2.VIDEO_STICKER_STATIC.getType()) {
            return true;
        }
        StickerBase photoSticker = item.stickerBase;
        if (photoSticker != null && (type = photoSticker.stickerType) != null && type.intValue() == StickerType2.PHOTO_STICKER.getType()) {
            return true;
        }
        StickerBase aiselfSticker = item.stickerBase;
        return aiselfSticker != null && (type = aiselfSticker.stickerType) != null && type.intValue() == StickerType2.AISELF_STICKER.getType();
    }
}
