/*
 * On each invoke, reports a search-tako text-icon tail action for the common banner, using the
 * SECONDARY style and the captured action. It never calls onBannerResult, so it only reports. The
 * argument is unused.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommonBannerSearchTakoAction extends LambdaBase implements Function1 {
    public final FeedCommonBannerProtocol protocol;
    public final BannerCommonAction action;

    /**
     * The parameters come in action-then-protocol order, as in the two click listeners.
     */
    public CommonBannerSearchTakoAction(BannerCommonAction action, FeedCommonBannerProtocol protocol) {
        super(1);
        this.protocol = protocol;
        this.action = action;
    }

    @Override
    public final Object invoke(Object input) {
        protocol.getBannerEventReporter().onTailAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_SEARCH_TAKO_TEXT_ICON, 
                new BannerActionPayload(BannerButtonStyle.SECONDARY, action));
        return Unit.INSTANCE;
    }
}
