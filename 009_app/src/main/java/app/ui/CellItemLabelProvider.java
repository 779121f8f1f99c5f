/*
 * Reads the label of the sticker item bound to a video sticker cell, falling back to the empty
 * string when there is none.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell;

import kotlin.jvm.functions.Function0;

public final class CellItemLabelProvider extends LambdaBase implements Function0<String> {
    public final VideoStickerContentCell cell;

    public CellItemLabelProvider(VideoStickerContentCell videoStickerContentCell) {
        super(0);
        this.cell = videoStickerContentCell;
    }

    @Override
    public final Object invoke() {
        // The cell's item may be unset, and the cast assumes any bound item is a StickerItem5.
        StickerItem5 item = (StickerItem5) ((PowerCell) this.cell).getItem();
        if (item != null) {
            String label = item.label;
            if (label != null) {
                return label;
            }
        }
        // Both a missing item and a null label end here, so callers never receive null.
        return "";
    }
}
