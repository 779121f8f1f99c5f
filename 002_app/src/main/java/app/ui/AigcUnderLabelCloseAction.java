/*
 * Handles the close gesture on the AIGC under-label banner. When invoked, it first gives the
 * banner assem a result from BannerResultFactory with code 9 and source "aigc_underlabel_banner".
 * It then reports a close tail action through the protocol's event reporter. The argument passed
 * to invoke is never read.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCUnderLabelBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AigcUnderLabelCloseAction extends LambdaBase implements Function1 {
    public final AIGCUnderLabelBannerAssem assem;
    public final FeedCommonBannerProtocol protocol;

    public AigcUnderLabelCloseAction(FeedCommonBannerProtocol protocol, AIGCUnderLabelBannerAssem assem) {
        super(1);
        this.assem = assem;
        this.protocol = protocol;
    }

    @Override
    public final Object invoke(Object input) {
        // The result is delivered before the close event is reported, the same order
        // CommonBannerCloseAction uses.
        assem.onBannerResult(BannerResultFactory.create(9, "Feed", null, "aigc_underlabel_banner"));
        protocol.getBannerEventReporter().onTailAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_CLOSE, 
                new BannerActionPayload(null, 3));
        // Returning Unit.INSTANCE lets Kotlin callers treat this object as a function returning
        // Unit.
        return Unit.INSTANCE;
    }
}
