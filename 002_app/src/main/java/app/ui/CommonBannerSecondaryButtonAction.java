/*
 * Callback for the secondary button on the common feed banner. It matches
 * CommonBannerPrimaryButtonAction except that it reports the SECONDARY style and delivers result
 * code 6. Each invoke sends one button-selection report and then one "common_banner" result to the
 * assem, without reading its argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommonBannerSecondaryButtonAction extends LambdaBase implements Function1 {
    public final FeedCommonBannerProtocol protocol;
    public final BannerCommonAction action;
    public final FeedCommonBannerAssem assem;

    public CommonBannerSecondaryButtonAction(FeedCommonBannerProtocol protocol, BannerCommonAction action, FeedCommonBannerAssem assem) {
        super(1);
        this.protocol = protocol;
        this.action = action;
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object input) {
        // The style is the only part of this report that tells it apart from the primary button's
        // report.
        protocol.getBannerEventReporter().onTailAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_BUTTON_SELECTION, 
                new BannerActionPayload(BannerButtonStyle.SECONDARY, action));
        // Code 6 sets this result apart from the primary button's 5 and the text selection's 7.
        assem.onBannerResult(BannerResultFactory.create(6, "Feed", null, "common_banner"));
        return Unit.INSTANCE;
    }
}
