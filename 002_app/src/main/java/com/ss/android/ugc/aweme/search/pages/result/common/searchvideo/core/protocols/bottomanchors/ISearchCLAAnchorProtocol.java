/*
 * Priority-only protocol with no views, since getViewIds returns null. It always claims
 * NO_PRIORITY and matches whenever AwemeAdChecker2 accepts the aweme.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.AnchorPriority;
import app.ui.AwemeAdChecker2;
import app.ui.SearchAnchorContext;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoAnchorPriorityProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public final class ISearchCLAAnchorProtocol implements ISearchVideoAnchorPriorityProtocol {

    public static final ISearchCLAAnchorProtocol INSTANCE = new ISearchCLAAnchorProtocol();

    @Override
    public final AnchorPriority getPriority(Aweme aweme) {
        return AnchorPriority.NO_PRIORITY;
    }

    @Override
    public final boolean isMatch(SearchMixFeed searchMixFeed, Aweme aweme, SearchAnchorContext searchAnchorContext) {
        // The feed and the context are ignored, so the match depends only on the aweme.
        return AwemeAdChecker2.check(aweme);
    }

    @Override
    public final List<Integer> getViewIds() {
        return null;
    }
}
