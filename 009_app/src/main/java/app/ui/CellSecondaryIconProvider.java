/*
 * Looks up a second icon view inside a video sticker cell's item view by its own fixed view id,
 * fetched on demand.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell;

import kotlin.jvm.functions.Function0;

public final class CellSecondaryIconProvider extends LambdaBase implements Function0<TuxIconView> {
    public final VideoStickerContentCell cell;

    public CellSecondaryIconProvider(VideoStickerContentCell videoStickerContentCell) {
        super(0);
        this.cell = videoStickerContentCell;
    }

    @Override
    public final Object invoke() {
        // This id differs from the one CellPrimaryIconProvider uses, so the two providers return
        // different views, or null if the layout lacks it.
        return ((RecyclerView.ViewHolder) this.cell).itemView.findViewById(2080637353);
    }
}
