/*
 * Converts the selection event's items and passes the mapped result to the feed assem's mute state
 * holder, and does nothing when there is no holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedSelectionPublisher extends Lambda<Unit> implements Function1<SelectionEvent, Unit> {
    public final NowArchiveFeedListAssem assem;

    public FeedSelectionPublisher(NowArchiveFeedListAssem nowArchiveFeedListAssem) {
        super(1);
        this.assem = nowArchiveFeedListAssem;
    }

    @Override
    public final Unit invoke(SelectionEvent selectionEvent) {
        // muteState is cast to LazyValue and read through getValue(). A null holder skips the
        // update.
        MuteStateHolder muteStateHolder = (MuteStateHolder) ((LazyValue) this.assem.muteState).getValue();
        if (muteStateHolder != null) {
            // The items go through BlueVUtils.convert first, and ValueMapper.map is applied to
            // that result.
            muteStateHolder.update(ValueMapper.map(BlueVUtils.convert(selectionEvent.data.items)));
        }
        return Unit.INSTANCE;
    }
}
