/*
 * Forwards a video status event, keyed by the item's aid, to the cell's VideoViewModel. The view
 * model is fetched from the assem's lazy holder on each call.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostBaseCellAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowPostVideoStatusHandler extends LambdaBase implements Function1<ValueHolder<? extends AidEvent>, Unit> {
    public final NowPostBaseCellAssem<ReusedUISlotAssem<? extends ChatContentType>, NowCellItem> assem;

    @Override
    public final Object invoke(Object obj) {
        ValueHolder it = (ValueHolder) obj;
        // A null holder and a null event inside it are both skipped, so updateStatus only receives
        // an event that is present.
        if (it != null) {
            AidEvent event = (AidEvent) it.value;
            if (event != null) {
                ((VideoViewModel) this.assem.videoViewModelLazy.getValue()).updateStatus(event.aid, event.status);
            }
        }
        return Unit.INSTANCE;
    }

    public NowPostVideoStatusHandler(NowPostBaseCellAssem<ReusedUISlotAssem<? extends ChatContentType>, NowCellItem> assem) {
        super(1);
        this.assem = assem;
    }
}
