/*
 * Yields the sticker URL of the item bound to a sticker cell, or an empty string when there is
 * none.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.stickerlist.SetStickerCell;

import kotlin.jvm.functions.Function0;

public final class CellStickerUrl extends LambdaBase implements Function0<String> {
    public final SetStickerCell cell;

    public CellStickerUrl(SetStickerCell setStickerCell) {
        super(0);
        this.cell = setStickerCell;
    }

    @Override
    public final String invoke() {
        String str;
        // The item is read at call time, so the result follows whatever item the cell holds when
        // invoked.
        StickerCellItem stickerCellItem = (StickerCellItem) ((PowerCell) this.cell).getItem();
        // A null item or a null stickerUrl both fall back to "", so callers never receive null.
        return (stickerCellItem == null || (str = stickerCellItem.stickerUrl) == null) ? "" : str;
    }
}
