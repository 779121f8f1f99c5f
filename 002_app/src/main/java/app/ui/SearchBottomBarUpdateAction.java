/*
 * Callback that ignores its argument and shows the search bottom banner in one of two ways. When
 * the adaption flag is on and the cell adaption ability accepts checkAdaption(true), the banner
 * type is handed to the bottom bar priority ability. Otherwise the banner view is made visible
 * directly.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchBottomBarUpdateAction extends LambdaBase implements Function1 {
    public final FeedSearchBottomBarAssemTrigger trigger;

    public SearchBottomBarUpdateAction(FeedSearchBottomBarAssemTrigger trigger, VideoItemParams params) {
        super(1);
        this.trigger = trigger;
    }

    @Override
    public final Object invoke(Object o) {
        CellAdaptionComponentAbility adaptionAbility;
        BottomBarPriorityAbility priorityAbility;
        // Short-circuiting fetches the adaption ability only when the flag is on; a missing
        // ability or a false check falls through to the else branch.
        if (FeatureFlags16.adaptionEnabled && (adaptionAbility = this.trigger.getCellAdaptionAbility()) != null && adaptionAbility.checkAdaption(true)) {
            priorityAbility = this.trigger.getBottomBarPriorityAbility();
            if (priorityAbility != null) {
                priorityAbility.setBannerType("bottom_banner_search_rs");
            }
        } else {
            View bannerView = this.trigger.getBannerView();
            ViewUtils.setVisibility(0, bannerView);
        }

        return Unit.INSTANCE;
    }
}
