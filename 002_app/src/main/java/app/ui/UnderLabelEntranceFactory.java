/*
 * Builds a new TakoFeedRightBottomEntranceViewModel with its no-argument constructor on each
 * invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.videmodel.TakoFeedRightBottomEntranceViewModel;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCUnderLabelBannerAssem;

import kotlin.jvm.functions.Function0;

public final class UnderLabelEntranceFactory implements Function0<TakoFeedRightBottomEntranceViewModel> {

    public UnderLabelEntranceFactory(AIGCUnderLabelBannerAssem aigcUnderLabelBannerAssem) {}

    @Override
    public final TakoFeedRightBottomEntranceViewModel invoke() {
        return new TakoFeedRightBottomEntranceViewModel();
    }
}
