/*
 * Priority-only protocol with no views that claims MAX_PRIORITY and matches ads and any aweme that
 * AwemeDisplayUtils reports as displayable.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.AnchorPriority;
import app.ui.AwemeDisplayUtils;
import app.ui.SearchAnchorContext;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoAnchorPriorityProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public final class ISearchCommonWithoutAnchorProtocol implements ISearchVideoAnchorPriorityProtocol {

    public static final ISearchCommonWithoutAnchorProtocol INSTANCE = new ISearchCommonWithoutAnchorProtocol();

    @Override
    public final AnchorPriority getPriority(Aweme aweme) {
        return AnchorPriority.MAX_PRIORITY;
    }

    @Override
    public final boolean isMatch(SearchMixFeed searchMixFeed, Aweme aweme, SearchAnchorContext searchAnchorContext) {
        // Ads match without the display check; a null aweme skips this branch, and the result is
        // left to AwemeDisplayUtils.isDisplayable.
        if (aweme != null && aweme.isAd()) {
            return true;
        }
        return AwemeDisplayUtils.isDisplayable(aweme);
    }

    @Override
    public final List<Integer> getViewIds() {
        return null;
    }
}
