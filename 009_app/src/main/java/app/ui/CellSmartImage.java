/*
 * Looks up a SmartImageView by a fixed view id inside a sticker cell's item view, searching again
 * on every call.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.stickerlist.SetStickerCell;

import kotlin.jvm.functions.Function0;

public final class CellSmartImage extends LambdaBase implements Function0<SmartImageView> {
    public final SetStickerCell cell;

    public CellSmartImage(SetStickerCell setStickerCell) {
        super(0);
        this.cell = setStickerCell;
    }

    @Override
    public final SmartImageView invoke() {
        // A missing id gives null, which the cast passes on; a view of any other type throws
        // ClassCastException.
        return (SmartImageView) this.cell.itemView.findViewById(2131372013);
    }
}
