/*
 * Flags the streak sticker page cell for a pending refresh on every observed change; the value
 * delivered is not read.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell;

public final class StreakStickerChangeObserver<T> implements Observer {
    public final StreakStickerPageCell cell;

    public final void onChanged(Object obj) {
        this.cell.pendingRefresh = true;
    }

    public StreakStickerChangeObserver(StreakStickerPageCell streakStickerPageCell) {
        this.cell = streakStickerPageCell;
    }
}
