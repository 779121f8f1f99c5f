/*
 * After the base binding, shows or hides the paid-partnership label layout according to the item's
 * bc-hidden state.
 */
package com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel;

import app.ui.AwemeAdUtils;
import app.ViewUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.BottomLabelUIModelAssem;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.FeedBottomLabelLayout;

public final class PaidPartnershipBottomLabelUIAssem extends BottomLabelUIModelAssem {
    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        super.onBind(videoItemParams);
        Aweme aweme = videoItemParams.getAweme();
        // Does nothing when there is no UI model or no layout. Otherwise the layout is visible (0)
        // unless isBcHidden is true, in which case it becomes GONE (8).
        if (uiModel != null) {
            FeedBottomLabelLayout layout = getLayout();
            if (layout != null) {
                ViewUtils.setVisibility(!AwemeAdUtils.isBcHidden(aweme) ? 0 : 8, layout);
            }
        }
    }
}
