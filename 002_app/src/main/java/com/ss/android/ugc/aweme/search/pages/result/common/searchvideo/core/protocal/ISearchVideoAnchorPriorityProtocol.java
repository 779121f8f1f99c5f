/*
 * Contract for an anchor protocol: which view ids it owns, what priority it claims for an aweme,
 * and whether it matches a given feed, aweme and anchor context. Implementations in this document
 * may return null view ids.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal;

import app.ui.AnchorPriority;
import app.ui.ButtonProtocol;
import app.ui.SearchAnchorContext;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public interface ISearchVideoAnchorPriorityProtocol extends ButtonProtocol {

    List<Integer> getViewIds();

    AnchorPriority getPriority(Aweme aweme);

    boolean isMatch(SearchMixFeed searchMixFeed, Aweme aweme, SearchAnchorContext searchAnchorContext);
}
