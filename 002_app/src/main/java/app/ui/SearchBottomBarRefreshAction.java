/*
 * Callback taking an event name and a ParamBuilder. Unless refresh was requested at construction,
 * it tracks the page event and reports the search banner show and banner event on the trigger.
 * With shouldRefresh true it does nothing and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTriggerV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBottomBarRefreshAction extends LambdaBase implements Function2 {
    public final boolean shouldRefresh;
    public final FeedSearchBottomBarAssemTriggerV2 trigger;

    public SearchBottomBarRefreshAction(boolean shouldRefresh, FeedSearchBottomBarAssemTriggerV2 trigger) {
        super(2);
        this.shouldRefresh = shouldRefresh;
        this.trigger = trigger;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String eventName = (String) first;
        ParamBuilder params = (ParamBuilder) second;
        if (!this.shouldRefresh) {
            EventTracker2.trackPageEvent(eventName, params.values);
            FeedSearchBottomBarAssemTriggerV2 bottomBarTrigger = this.trigger;
            BannerSource source = BannerSource.SAME_AS_FCP;
            boolean emptyText;
            // Banner info is built, with a first argument of 0, from the trigger's resolved
            // VideoItemParams only to test whether its text is empty; an empty text is reported as
            // true.
            if (BannerInfoBuilder.build(0, (VideoItemParams) ParamsResolver.resolve(bottomBarTrigger)).text.length() == 0) {
                emptyText = true;
            } else {
                emptyText = false;
            }
            bottomBarTrigger.reportBannerShow(source, emptyText, 0);
            this.trigger.reportBannerEvent();
        }
        return Unit.INSTANCE;
    }
}
