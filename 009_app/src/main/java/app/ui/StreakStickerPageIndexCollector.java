/*
 * Passes each page index emitted by the flow, converted to int, to RtlUtils.notifyChanged with the
 * streak sticker page cell's power list.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell;

import kotlin.Unit;

public final class StreakStickerPageIndexCollector<T> implements FlowCollector {
    public final StreakStickerPageCell cell;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each value must be a Number.
        RtlUtils.notifyChanged(cell.getPowerList(), null, null, null, Boxing.boxInt(((Number) value).intValue()), 23);
        return Unit.INSTANCE;
    }

    public StreakStickerPageIndexCollector(StreakStickerPageCell streakStickerPageCell) {
        this.cell = streakStickerPageCell;
    }
}
