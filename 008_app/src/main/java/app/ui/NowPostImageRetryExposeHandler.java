/*
 * Logs a now_retry_show event for a Now post image each time its monitored area reports
 * VISIBLE_ENOUGH; any other visibility state does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostImageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowPostImageRetryExposeHandler extends LambdaBase implements Function1<NowAreaMonitorState, Unit> {
    public final NowPostImageAssem assem;

    @Override
    public final Object invoke(Object obj) {
        if (((NowAreaMonitorState) obj).state == VisibilityState.VISIBLE_ENOUGH) {
            // Both the current cell item and the feed data are taken at the moment the area
            // becomes visible enough.
            NowCellItem nowCellItem = (NowCellItem) ItemParamsHolder2.resolve(this.assem);
            NowFeedData nowFeedData = this.assem.getNowFeedData();
            NowEventParams.logEvent("now_retry_show", new NowFollowLogger(nowCellItem, nowFeedData));
        }
        return Unit.INSTANCE;
    }

    public NowPostImageRetryExposeHandler(NowPostImageAssem assem) {
        super(1);
        this.assem = assem;
    }
}
