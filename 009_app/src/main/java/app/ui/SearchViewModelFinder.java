/*
 * Finds the StickerSearchViewModel that a sticker cell's parent view carries as a tag: invoke
 * takes the parent of the cell's itemView, reads the tag stored under a fixed key, and returns
 * that tag only if it has that type.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sticker.df.ui.views.gifpanel.StickerSearchViewModel;
import com.ss.android.ugc.aweme.im.sticker.df.ui.views.gifpanel.list.StickerPowerCell;

import kotlin.jvm.functions.Function0;

public final class SearchViewModelFinder extends Lambda implements Function0<StickerSearchViewModel> {

    public final StickerPowerCell $cell;

    public SearchViewModelFinder(StickerPowerCell stickerPowerCell) {
        super(0);
        this.$cell = stickerPowerCell;
    }

    @Override
    public final StickerSearchViewModel invoke() {
        View view;
        Object tag;
        ViewParent parent = ((RecyclerView.ViewHolder) this.$cell).itemView.getParent();
        // The parent may be null or not a View, as when the item is detached from its
        // RecyclerView; the tag is then treated as null.
        if ((parent instanceof View) && (view = (View) parent) != null) {
            tag = view.getTag(2080637109);
        } else {
            tag = null;
        }
        // A tag of any other type, or no tag, gives null, so callers must handle a missing view
        // model.
        if (tag instanceof StickerSearchViewModel) {
            return (StickerSearchViewModel) tag;
        }
        return null;
    }
}
