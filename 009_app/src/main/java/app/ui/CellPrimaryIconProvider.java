/*
 * Looks up one icon view inside a video sticker cell's item view by a fixed view id, so callers
 * can fetch it on demand.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell;

import kotlin.jvm.functions.Function0;

public final class CellPrimaryIconProvider extends LambdaBase implements Function0<TuxIconView> {
    public final VideoStickerContentCell cell;

    public CellPrimaryIconProvider(VideoStickerContentCell videoStickerContentCell) {
        super(0);
        this.cell = videoStickerContentCell;
    }

    @Override
    public final Object invoke() {
        // findViewById returns null when the item layout holds no view with this id, and that null
        // is passed straight back.
        return ((RecyclerView.ViewHolder) this.cell).itemView.findViewById(2080637352);
    }
}
