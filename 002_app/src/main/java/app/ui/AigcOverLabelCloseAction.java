/*
 * Function1 callback for AIGCOverLabelBannerAssem. It dispatches an EventParamFactory state with
 * code 9 and the "aigc_overlabel_banner" tag, then sends BANNER_ACTION_TYPE_CLOSE to the
 * protocol's action handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCOverLabelBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

     public final class AigcOverLabelCloseAction extends LambdaBase implements Function1<Object, Unit> {

        public final AIGCOverLabelBannerAssem assem;
        public final FeedCommonBannerProtocol protocol;

        public AigcOverLabelCloseAction(FeedCommonBannerProtocol protocol, AIGCOverLabelBannerAssem assem) {
            super(1);
            this.assem = assem;
            this.protocol = protocol;
        }

        @Override
        public final Unit invoke(Object arg) {
            // The invoke argument is ignored. The ActionEvent10 carries null instead of a banner
            // action and uses value 3, unlike the other callbacks, which pass their stored action.
            assem.dispatchState(EventParamFactory.create(9, "Feed", null, "aigc_overlabel_banner"));
            protocol.getActionHandler().handle(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_CLOSE,
                    new ActionEvent10(null, 3));
            return Unit.INSTANCE;
        }
    }
