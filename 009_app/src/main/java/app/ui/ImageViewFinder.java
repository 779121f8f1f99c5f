/*
 * Looks up a SmartImageView inside a video selection cell when asked: invoke treats the cell as a
 * RecyclerView.ViewHolder and searches its itemView for a fixed view id.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.videolist.VideoSelectionContentCell;

import kotlin.jvm.functions.Function0;

public final class ImageViewFinder extends Lambda implements Function0<SmartImageView> {

    public final VideoSelectionContentCell $cell;

    public ImageViewFinder(VideoSelectionContentCell videoSelectionContentCell) {
        super(0);
        this.$cell = videoSelectionContentCell;
    }

    @Override
    public final SmartImageView invoke() {
        // findViewById returns null when no view with this id is in the item layout, and that null
        // is passed through.
        return ((RecyclerView.ViewHolder) this.$cell).itemView.findViewById(2080637301);
    }
}
