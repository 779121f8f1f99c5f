/*
 * Reducer that logs the share button transition and builds a new NowShareState with the stored
 * status, carrying over the existing share event.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class NowShareStateUpdater extends Lambda implements Function1 {
    public final NowShareStatus status;

    @Override
    public final Object invoke(Object obj) {
        NowShareState nowShareState = (NowShareState) obj;
        // The log reads updateShareBtnState(OLD -> NEW), built from the two enum names. For
        // example, moving from A to B logs updateShareBtnState(A -> B).
        AnalyticsLogger3.log("NowShareViewModel", StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateShareBtnState(").append(nowShareState.shareBtnState.name()).append(" -> ").append(this.status.name()).append(')')));
        NowShareStatus nowShareStatus = this.status;
        // The existing share event is passed on rather than cleared, so a pending event survives
        // the status change.
        ValueHolder5<Pair<ImageRequestKey, Object>> shareEvent = nowShareState.shareEvent;
        return new NowShareState(nowShareStatus, shareEvent);
    }

    public NowShareStateUpdater(NowShareStatus nowShareStatus) {
        super(1);
        this.status = nowShareStatus;
    }
}
