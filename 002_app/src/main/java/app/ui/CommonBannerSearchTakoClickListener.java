/*
 * View click listener that reports a search-tako text-icon tail action with a payload of the
 * captured action and 1. It reports the same action type as CommonBannerSearchTakoAction, but it
 * builds its payload in the text-selection form rather than with a button style.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;

public final class CommonBannerSearchTakoClickListener implements View.OnClickListener {
    public final FeedCommonBannerProtocol protocol;
    public final BannerCommonAction action;

    public CommonBannerSearchTakoClickListener(BannerCommonAction action, FeedCommonBannerProtocol protocol) {
        this.protocol = protocol;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        protocol.getBannerEventReporter().onTailAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_SEARCH_TAKO_TEXT_ICON, 
                new BannerActionPayload(action, 1));
    }
}
