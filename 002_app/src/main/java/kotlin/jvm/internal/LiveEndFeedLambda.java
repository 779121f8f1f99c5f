/*
 * Runs one of two no-argument callbacks after a live-end feed load, using a success flag and a
 * count captured at construction. One reports the notice-dispatch API result as an analytics
 * event. The other logs the outcome of inserting multi-guest rooms and rebinds the next page when
 * rooms were added.
 */
package kotlin.jvm.internal;

import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.EventTracker2;
import app.ui.ParamBuilder;
import app.ui.Logger13;
import app.ui.LiveFinishSmallCardManager;
import app.ui.MgFeedInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LiveEndFeedLambda extends LambdaBase implements Function0 {
    public final int variant;
    public boolean success;
    public int count;

    public LiveEndFeedLambda(boolean z, int i, int i2) {
        super(0);
        this.variant = i2;
        this.success = z;
        this.count = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LiveEndFeedLambda liveEndFeedLambda = this;
                ParamBuilder paramBuilder = new ParamBuilder();
                // The flag is sent as 1 or 0 under status, and count is sent as the status code.
                paramBuilder.put(liveEndFeedLambda.success ? 1 : 0, "status");
                paramBuilder.put(liveEndFeedLambda.count, "status_code");
                EventTracker2.onEvent("dispatch_notice_action_api", paramBuilder.values);
                return Unit.INSTANCE;
            case 1:
                LiveEndFeedLambda liveEndFeedLambda2 = this;
                // A rebind needs both success and at least one inserted room; success with zero
                // rooms, or any failure, only logs a warning.
                if (!liveEndFeedLambda2.success || liveEndFeedLambda2.count <= 0) {
                    Logger13.warn("LiveEndMgFeedInjector", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("switchToMultiGuestFeed onFinish: no room inserted (success=").append(liveEndFeedLambda2.success).append(", roomCount=").append(liveEndFeedLambda2.count).append("), keep OLD_next end card")));
                } else {
                    Logger13.info("LiveEndMgFeedInjector", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("switchToMultiGuestFeed onFinish: success, insertedRoom=").append(liveEndFeedLambda2.count).append(", rebind next page")));
                    LiveFinishSmallCardManager.rebind();
                }
                // The load-more finish report is sent in both outcomes.
                MgFeedInjector.report("loadMoreFinish");
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
