/*
 * Function1 callback for AIGCUnderLabelBannerAssem. It hands BANNER_ACTION_TYPE_BUTTON_SELECTION
 * to the protocol's action handler with an ActionEvent10 pairing ButtonSlot.PRIMARY and the stored
 * action. It then dispatches an EventParamFactory state with code 6 and the
 * "aigc_underlabel_banner" tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCUnderLabelBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AigcUnderLabelPrimaryClick extends LambdaBase implements Function1<Object, Unit> {

        public final FeedCommonBannerProtocol protocol;
        public final BannerCommonAction action;
        public final AIGCUnderLabelBannerAssem assem;

        public AigcUnderLabelPrimaryClick(BannerCommonAction action, FeedCommonBannerProtocol protocol, AIGCUnderLabelBannerAssem assem) {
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
                    new ActionEvent10(ButtonSlot.PRIMARY, action));
            assem.dispatchState(EventParamFactory.create(6, "Feed", null, "aigc_underlabel_banner"));
            return Unit.INSTANCE;
        }
    }
