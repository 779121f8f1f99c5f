/*
 * Close callback for the common feed banner. Each invoke gives the assem a "common_banner" result
 * with code 8 and then reports a close tail action. Its payload of null and 3 is the same one the
 * AIGC close callback sends, and the argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommonBannerCloseAction extends LambdaBase implements Function1 {
    public final FeedCommonBannerAssem assem;
    public final FeedCommonBannerProtocol protocol;

    /**
     * The constructor takes the assem first and the protocol second, the opposite order to
     * AigcUnderLabelCloseAction.
     */
    public CommonBannerCloseAction(FeedCommonBannerAssem assem, FeedCommonBannerProtocol protocol) {
        super(1);
        this.assem = assem;
        this.protocol = protocol;
    }

    @Override
    public final Object invoke(Object input) {
        assem.onBannerResult(BannerResultFactory.create(8, "Feed", null, "common_banner"));
        protocol.getBannerEventReporter().onTailAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_CLOSE, 
                new BannerActionPayload(null, 3));
        return Unit.INSTANCE;
    }
}
