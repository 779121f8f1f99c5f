/*
 * Takes a zero-based style position and, the first time that position has a style item in the
 * current AiMeTabState, reports a style show event through StyleEventReporter with the fragment's
 * entry and tab context. Fragment fields are read on each call, so later changes to them reach
 * later reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabFragment;
import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabViewModel;
import com.ss.android.ugc.aweme.aime.network.AIMEStyleListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleItemClickHandler extends Lambda implements Function1<Integer, Unit> {
    public final AiMeTabFragment fragment;

    public StyleItemClickHandler(AiMeTabFragment aiMeTabFragment) {
        this.fragment = aiMeTabFragment;
        super(1);
    }

    @Override
    public final Unit invoke(Integer index) {
        int i = index.intValue();
        AiMeTabViewModel viewModel = this.fragment.getViewModel();
        String enterFrom = this.fragment.enterFrom;
        String enterMethod = this.fragment.enterMethod;
        boolean isFirstShow = this.fragment.isFirstShow;
        boolean isDefaultTab = this.fragment.isDefaultTab;
        String tabName = this.fragment.tabName;
        // A null state or null styleItems list means nothing is reported and the index is not
        // recorded.
        AiMeTabState state = (AiMeTabState) viewModel.FLAG_BITS.getValue();
        if (state != null) {
            CarouselItems<AIMEStyleListItem> carouselItems = state.styleItems;
            if (carouselItems != null) {
                AIMEStyleListItem aIMEStyleListItem = (AIMEStyleListItem) ListUtils.getOrNull(i, carouselItems);
                // Each style position is reported only once
                if (aIMEStyleListItem != null && viewModel.reportedStyleIndices.add(i)) {
                    String styleId = aIMEStyleListItem.styleId;
                    // The reported position is one-based: index 0 is sent as 1.
                    StyleEventReporter.reportStyleShow(i + 1, enterFrom, enterMethod, styleId, aIMEStyleListItem.rootStyleId, aIMEStyleListItem.styleResourceId, tabName, true, isFirstShow, isDefaultTab);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
