/*
 * Function1 callback for AIGCOverLabelBannerAssem. It hands BANNER_ACTION_TYPE_BUTTON_SELECTION to
 * the protocol's action handler with an ActionEvent10 pairing ButtonSlot.SECONDARY and the stored
 * action. It then dispatches an EventParamFactory state with code 7 and the
 * "aigc_overlabel_banner" tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCOverLabelBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AigcOverLabelSecondaryClick extends LambdaBase implements Function1<Object, Unit> {

        public final FeedCommonBannerProtocol protocol;
        public final BannerCommonAction action;
        public final AIGCOverLabelBannerAssem assem;

        public AigcOverLabelSecondaryClick(BannerCommonAction action, FeedCommonBannerProtocol protocol, AIGCOverLabelBannerAssem assem) {
            super(1);
            this.protocol = protocol;
            this.action = action;
            this.assem = assem;
        }

        @Override
        public final Unit invoke(Object arg) {
            // The handler runs before dispatchState, so the action has already been handled if the
            // dispatch throws. The invoke argument is not read.
            protocol.getActionHandler().handle(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_BUTTON_SELECTION,
                    new ActionEvent10(ButtonSlot.SECONDARY, action));
            assem.dispatchState(EventParamFactory.create(7, "Feed", null, "aigc_overlabel_banner"));
            return Unit.INSTANCE;
        }
    }
