/*
 * Marks the favorite sticker page cell for a pending refresh whenever the observed value changes;
 * the new value itself is ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.FavStickerPageCell;

public final class FavStickerChangeObserver<T> implements Observer {
    public final FavStickerPageCell cell;

    public final void onChanged(Object obj) {
        this.cell.pendingRefresh = true;
    }

    public FavStickerChangeObserver(FavStickerPageCell favStickerPageCell) {
        this.cell = favStickerPageCell;
    }
}
