/*
 * Click listener for AIGCUnderLabelBannerAssem. It dispatches an EventParamFactory state with code
 * 10 and the "aigc_underlabel_banner" tag to the assem. It then asks the protocol's action handler
 * to run BANNER_ACTION_TYPE_SEARCH_TAKO_TEXT_ICON with the stored action.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCUnderLabelBannerAssem;

public final class AigcUnderLabelClickListener implements View.OnClickListener {
        public final AIGCUnderLabelBannerAssem assem;
        public final FeedCommonBannerProtocol protocol;
        public final BannerCommonAction action;

        public AigcUnderLabelClickListener(BannerCommonAction action, FeedCommonBannerProtocol protocol, AIGCUnderLabelBannerAssem assem) {
            this.assem = assem;
            this.protocol = protocol;
            this.action = action;
        }

        @Override
        public final void onClick(View v) {
            // The View argument is never read. The state is dispatched before the handler call,
            // the reverse order of the under-label button and text-selection callbacks.
            assem.dispatchState(EventParamFactory.create(10, "Feed", null, "aigc_underlabel_banner"));
            protocol.getActionHandler()
                    .handle(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_SEARCH_TAKO_TEXT_ICON,
                            new ActionEvent10(action, 1));
        }
    }
