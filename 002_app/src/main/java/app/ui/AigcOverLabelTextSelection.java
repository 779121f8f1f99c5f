/*
 * Function1 callback for AIGCOverLabelBannerAssem. It sends BANNER_ACTION_TYPE_TEXT_SELECTION to
 * the protocol's action handler with an ActionEvent10 built from the stored action and value 1. It
 * then dispatches an EventParamFactory state with code 8 and the "aigc_overlabel_banner" tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCOverLabelBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AigcOverLabelTextSelection extends LambdaBase implements Function1<Object, Unit> {

        public final FeedCommonBannerProtocol protocol;
        public final BannerCommonAction action;
        public final AIGCOverLabelBannerAssem assem;

        public AigcOverLabelTextSelection(BannerCommonAction action, FeedCommonBannerProtocol protocol, AIGCOverLabelBannerAssem assem) {
            super(1);
            this.protocol = protocol;
            this.action = action;
            this.assem = assem;
        }

        @Override
        public final Unit invoke(Object arg) {
            // The handling comes before the state dispatch, so an exception from dispatchState
            // cannot stop the action. The invoke argument is ignored.
            protocol.getActionHandler()
                    .handle(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_TEXT_SELECTION,
                            new ActionEvent10(action, 1));
            assem.dispatchState(EventParamFactory.create(8, "Feed", null, "aigc_overlabel_banner"));
            return Unit.INSTANCE;
        }
    }
