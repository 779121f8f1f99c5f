/*
 * View click listener for the banner's arrow jump. Each click reports an arrow-jump tail action,
 * with a payload of the captured action and 1, through the protocol's event reporter. It only
 * reports and delivers no banner result.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;

public final class CommonBannerArrowJumpClickListener implements View.OnClickListener {
    public final FeedCommonBannerProtocol protocol;
    public final BannerCommonAction action;

    public CommonBannerArrowJumpClickListener(BannerCommonAction action, FeedCommonBannerProtocol protocol) {
        this.protocol = protocol;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        protocol.getBannerEventReporter().onTailAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP, 
                new BannerActionPayload(action, 1));
    }
}
