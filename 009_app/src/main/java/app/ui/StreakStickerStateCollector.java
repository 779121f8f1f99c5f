/*
 * Applies each emitted item list to the streak sticker page's power list state with no update
 * callback. The emitted value must be a Collection.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell;

import java.util.Collection;

import kotlin.Unit;

public final class StreakStickerStateCollector<T> implements FlowCollector {
    public final StreakStickerPageCell cell;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ((PowerListView) cell.getPowerList()).getState().updateItems((Collection) value, null);
        return Unit.INSTANCE;
    }

    public StreakStickerStateCollector(StreakStickerPageCell streakStickerPageCell) {
        this.cell = streakStickerPageCell;
    }
}
