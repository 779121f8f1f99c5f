/*
 * Callback for the primary button on the common feed banner. Each invoke reports a
 * button-selection tail action carrying the PRIMARY style and the captured BannerCommonAction. It
 * then passes a "common_banner" result with code 5 to the assem, and it ignores its argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommonBannerPrimaryButtonAction extends LambdaBase implements Function1 {
    public final FeedCommonBannerProtocol protocol;
    /**
     * The action captured at construction, which is forwarded unchanged in every report.
     */
    public final BannerCommonAction action;
    public final FeedCommonBannerAssem assem;

    public CommonBannerPrimaryButtonAction(FeedCommonBannerProtocol protocol, BannerCommonAction action, FeedCommonBannerAssem assem) {
        super(1);
        this.protocol = protocol;
        this.action = action;
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object input) {
        // Reporting happens before the result is delivered, the reverse of the order in the close
        // callbacks.
        protocol.getBannerEventReporter().onTailAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_BUTTON_SELECTION, 
                new BannerActionPayload(BannerButtonStyle.PRIMARY, action));
        assem.onBannerResult(BannerResultFactory.create(5, "Feed", null, "common_banner"));
        return Unit.INSTANCE;
    }
}
