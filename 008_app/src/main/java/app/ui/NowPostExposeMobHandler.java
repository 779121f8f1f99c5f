/*
 * Logs an exposure event for a Now post when its like state is cleared. Every value sent with the
 * event is resolved afresh from the item currently bound to the assem.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowExposeMobAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowPostExposeMobHandler extends LambdaBase implements Function1<BubbleViewState, Unit> {
    public final NowExposeMobAssem assem;

    @Override
    public final Object invoke(Object obj) {
        BubbleViewState bubbleViewState = (BubbleViewState) obj;
        NowLikeState nowLikeState = bubbleViewState.like;
        // The condition holds only when like is a ClearNowState that is neither NowLikeLiked nor
        // NowLikeUnliked and the aweme is not a BlueV post; every other case logs nothing.
        if (!(nowLikeState instanceof NowLikeLiked) && !(nowLikeState instanceof NowLikeUnliked)
                && (!(nowLikeState instanceof ClearNowState) || !BlueVUtils.isBlueVAweme(((BubbleItem) ItemParamsHolder2.resolve(this.assem)).getAweme()))
                && bubbleViewState.like instanceof ClearNowState) {
            NowExposeMobAssem nowExposeMobAssem = this.assem;
            // enter_from is derived from the assem's hierarchy params together with the current
            // item.
            String enterFrom = NowEventParams.getEnterFrom(nowExposeMobAssem.getHierarchyData().params, (BubbleItem) ItemParamsHolder2.resolve(nowExposeMobAssem));
            int pageType = ((BubbleItem) ItemParamsHolder2.resolve(nowExposeMobAssem)).getPageType();
            // Maps the page type to a log type: 2 gives 0, 5 gives 31, and any other value, such
            // as 3, gives 34.
            int type = pageType != 2 ? pageType != 5 ? 34 : 31 : 0;
            String aid = ((BubbleItem) ItemParamsHolder2.resolve(nowExposeMobAssem)).getAweme().getAid();
            ExposeLogger.logExpose(type, ((BubbleItem) ItemParamsHolder2.resolve(nowExposeMobAssem)).getAweme().getAwemeType(),
                    ((BubbleItem) ItemParamsHolder2.resolve(nowExposeMobAssem)).getAweme(), enterFrom, aid,
                    ((BubbleItem) ItemParamsHolder2.resolve(nowExposeMobAssem)).getAweme().getRequestId());
        }
        return Unit.INSTANCE;
    }

    public NowPostExposeMobHandler(NowExposeMobAssem assem) {
        super(1);
        this.assem = assem;
    }
}
