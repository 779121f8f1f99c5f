package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.videolist.VideoSelectionContentCell;

import kotlin.jvm.functions.Function0;

/**
 * Finds the TuxTextView in a video selection cell by searching the cell's itemView, with the cell
 * treated as a RecyclerView.ViewHolder, for a fixed id. That id differs from the one the image
 * lookup uses, so the two finders return different views.
 */
public final class TextViewFinder extends Lambda implements Function0<TuxTextView> {

    public final VideoSelectionContentCell $cell;

    public TextViewFinder(VideoSelectionContentCell videoSelectionContentCell) {
        super(0);
        this.$cell = videoSelectionContentCell;
    }

    @Override
    public final TuxTextView invoke() {
        return ((RecyclerView.ViewHolder) this.$cell).itemView.findViewById(2080637302);
    }
}
