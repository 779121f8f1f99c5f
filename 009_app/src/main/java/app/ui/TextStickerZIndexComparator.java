/*
 * Compares two TextStickerModel objects by the z-index of their base sticker models.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.Comparator;

// Orders text stickers by their z-index.
public final class TextStickerZIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Raw Comparator: both arguments are cast, so an element of any other type throws
        // ClassCastException.
        return ComparatorUtils.compareInts(
                ((TextStickerModel) first).getBaseStickerModel().getZIndex(),
                ((TextStickerModel) second).getBaseStickerModel().getZIndex());
    }
}
