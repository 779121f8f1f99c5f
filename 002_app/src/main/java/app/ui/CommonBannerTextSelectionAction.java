/*
 * Callback for a text selection on the common feed banner. Each invoke reports a text-selection
 * tail action whose payload is built from the captured action and the integer 1. It then delivers
 * a "common_banner" result with code 7 to the assem, and the argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommonBannerTextSelectionAction extends LambdaBase implements Function1 {
    public final FeedCommonBannerProtocol protocol;
    public final BannerCommonAction action;
    public final FeedCommonBannerAssem assem;

    public CommonBannerTextSelectionAction(FeedCommonBannerProtocol protocol, BannerCommonAction action, FeedCommonBannerAssem assem) {
        super(1);
        this.protocol = protocol;
        this.action = action;
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object input) {
        // Unlike the button callbacks, this payload carries no button style: it takes the action
        // first, the same constructor form the search and arrow click listeners use.
        protocol.getBannerEventReporter().onTailAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_TEXT_SELECTION, 
                new BannerActionPayload(action, 1));
        // The report comes first and the result second, as in the button callbacks.
        assem.onBannerResult(BannerResultFactory.create(7, "Feed", null, "common_banner"));
        return Unit.INSTANCE;
    }
}
