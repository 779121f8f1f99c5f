package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sticker.df.ui.views.gifpanel.list.StickerPowerCell;

import kotlin.jvm.functions.Function0;

/**
 * Looks up an AvatarImageView2 in a sticker cell: the cell is treated as a RecyclerView.ViewHolder
 * and its itemView is searched by a fixed id, and null is returned when no view has that id.
 */
public final class StickerPowerCellFinder extends Lambda implements Function0<AvatarImageView2> {

    public final StickerPowerCell $cell;

    public StickerPowerCellFinder(StickerPowerCell stickerPowerCell) {
        super(0);
        this.$cell = stickerPowerCell;
    }

    @Override
    public final AvatarImageView2 invoke() {
        return ((RecyclerView.ViewHolder) this.$cell).itemView.findViewById(2131372013);
    }
}
