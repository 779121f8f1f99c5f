/*
 * Decides whether a search mix feed renders as the TOP1 AIGC answer card, and supplies a new
 * Top1AnswerAIGCCardAssem for it. A feed matches only if it is a TOP1 AI refactor feed, is not
 * excluded, hidden or disabled, and is TOP1-eligible. The checks run left to right and stop at the
 * first one that fails.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.protocol;

import app.ui.AwemeListBuilder;
import app.ui.ChatContentType;
import app.ui.FeedModel;
import app.ui.Top1CardUtils;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.nimble.SearchNimbleCardBaseProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

// TOP1 AIGC 卡片协议
public final class Top1AnswerAIGCCardProtocol extends SearchNimbleCardBaseProtocol {
    public final ReusedUIAssem<? extends ChatContentType> createAssem() {
        return new Top1AnswerAIGCCardAssem();
    }

    @Override
    public final String getCardName() {
        return "Top1AnswerAIGCCard";
    }

    @Override
    public final boolean matchesFeed(SearchMixFeed feed) {
        return Top1CardUtils.isTop1AiRefactor(feed) &&
               !AwemeListBuilder.isExcluded(feed) && !AwemeListBuilder.isHidden(feed) &&
               !AwemeListBuilder.isDisabled(feed) &&
               AwemeListBuilder.isTop1Eligible(feed);
    }

    @Override
    public final boolean isMatch(FeedModel model) {
        // The cast throws ClassCastException for any model that is not a SearchMixFeed.
        return matchesFeed((SearchMixFeed) model);
    }
}
