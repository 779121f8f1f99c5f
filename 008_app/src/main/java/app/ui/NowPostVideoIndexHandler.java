/*
 * Pushes a new video index, delivered in a ValueHolder, into the cell's VideoViewModel. The view
 * model is fetched from the assem's lazy holder on each call.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostBaseCellAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowPostVideoIndexHandler extends LambdaBase implements Function1<ValueHolder<? extends Integer>, Unit> {
    public final NowPostBaseCellAssem<ReusedUISlotAssem<? extends ChatContentType>, NowCellItem> assem;

    @Override
    public final Object invoke(Object obj) {
        ValueHolder it = (ValueHolder) obj;
        // A null holder means no update, and the view model is not touched.
        if (it != null) {
            // The boxed value is read through Number and passed to updateVideoIndex with a null
            // second argument.
            int intValue = ((Number) it.value).intValue();
            ((VideoViewModel) this.assem.videoViewModelLazy.getValue()).updateVideoIndex(intValue, null);
        }
        return Unit.INSTANCE;
    }

    public NowPostVideoIndexHandler(NowPostBaseCellAssem<ReusedUISlotAssem<? extends ChatContentType>, NowCellItem> assem) {
        super(1);
        this.assem = assem;
    }
}
