/*
 * Pairs a sticker with its selected flag; AimojiStickerAdapter rebuilds these in updateItems and
 * binds them by position.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

public final class StickerSelection {
    public final StickerItem item;
    public final boolean selected;

    public StickerSelection(StickerItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
