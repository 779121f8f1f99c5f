/*
 * Builds the mob parameter map for the AIGC landing page from its search context. invoke reads the
 * card item from the view model state. It then pulls search params, card position and session from
 * the page's search ability, plus extra values from a MobAbility found through AbilityLocator. Any
 * lookup may yield null, and each key falls back in turn, mostly to an empty string. The map
 * therefore gets a fixed set of keys, plus multi_card_type when that value is present.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;
import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LiveMobParamsProvider extends FunctionReferenceBase implements Function0<Map<String, ? extends String>> {
    @Override
    public final Object invoke() {
        Top1AIGCLandingPageFragment page = (Top1AIGCLandingPageFragment) ((BoundReceiver) (Object) this).receiver;
        SearchContext2 context = ((Top1AnswerAigcCardState) ((AssemViewModel<?>) page.getViewModel()).getState()).cardItem;
        // Without a card item, no parameters are produced and an empty map is returned.
        if (context == null) {
            return MapUtils2.emptyMap();
        }
        ISearchContextAbility searchAbility = page.getSearchAbility();
        FeedConfig2 searchParams;
        // Search params, card position and session each come from a holder's current value. A
        // missing ability or holder leaves the value null.
        if (searchAbility != null) {
            AbilityHolder holder = searchAbility.searchParamsHolder();
            searchParams = holder != null ? (FeedConfig2) holder.current() : null;
        } else {
            searchParams = null;
        }

        ISearchContextAbility positionAbility = page.getSearchAbility();
        CommentCardInfo cardInfo;
        if (positionAbility != null) {
            AbilityHolder holder = positionAbility.cardPositionHolder();
            cardInfo = holder != null ? (CommentCardInfo) holder.current() : null;
        } else {
            cardInfo = null;
        }

        SearchServiceCenter.MobAbility mobAbility = (SearchServiceCenter.MobAbility) AbilityLocator.find(page.getAbilityHost(), SearchServiceCenter.MobAbility.class, null);
        Map mobParams;
        if (mobAbility != null) {
            mobParams = mobAbility.getMobParams();
        } else {
            mobParams = null;
        }

        // A LinkedHashMap keeps the keys in insertion order.
        Map params = new LinkedHashMap();
        String it;
        if (searchParams != null) {
            it = searchParams.searchId;
        } else {
            it = null;
        }

        if (it == null) {
            it = "";
        }

        params.put("search_id", it);
        Object value;
        if (mobParams != null) {
            value = mobParams.get("search_result_id");
        } else {
            value = null;
        }

        // search_result_id prefers the MobAbility value, then the feed's provider doc id, then an
        // empty string.
        Object resultId = value;
        if (value == null) {
            resultId = context.feed.getProviderDocIdStr();
            if (resultId == null) {
                resultId = "";
            }
        }

        params.put("search_result_id", resultId);
        if (searchParams != null) {
            value = searchParams.keyword;
        } else {
            value = null;
        }

        if (value == null) {
            value = "";
        }

        params.put("search_keyword", value);
        String str;
        if (cardInfo != null) {
            str = cardInfo.enterFrom;
        } else {
            str = null;
        }

        // enter_from falls back to general_search when the card info gives none or an empty
        // string.
        if (str == null || str.length() == 0) {
            str = "general_search";
        }

        params.put("enter_from", str);
        if (cardInfo != null) {
            str = Integer.valueOf(cardInfo.rank).toString();
        } else {
            str = null;
        }

        if (str == null) {
            str = "";
        }

        params.put("rank", str);
        // universal_rank uses the card's rank first, then the feed's. With the card rank null and
        // a feed rank of 7 it becomes "7"; with both null it is an empty string.
        Integer cardRank = cardInfo != null ? cardInfo.universalRank : null;
        if (cardRank != null) {
            str = cardRank.toString();
        } else {
            // The feed is read as SearchMixFeedBase to reach its universalRank.
            Integer feedRank = ((SearchMixFeedBase) (Object) context.feed).universalRank;
            if (feedRank != null) {
                str = feedRank.toString();
            } else {
                str = "";
            }
        }

        params.put("universal_rank", str);
        if (cardInfo != null) {
            str = cardInfo.insertType;
        } else {
            str = null;
        }

        if (str == null) {
            str = "";
        }

        params.put("insert_type", str);
        if (mobParams != null) {
            value = mobParams.get("token_type");
        } else {
            value = null;
        }

        // token_type falls back to the context's token type and has no empty-string default of its
        // own.
        if (value == null) {
            value = context.getTokenType();
        }

        params.put("token_type", value);
        String sessionId = null;
        ISearchContextAbility sessionAbility = page.getSearchAbility();
        if (sessionAbility != null) {
            AbilityHolder holder = sessionAbility.sessionHolder();
            if (holder != null) {
                AppConfig2 session = (AppConfig2) holder.current();
                if (session != null) {
                    // A session id of 12345 is written as "12345". Any missing step in the chain
                    // gives an empty string.
                    sessionId = Long.valueOf(session.sessionId).toString();
                }
            }
        }

        if (sessionId == null) {
            sessionId = "";
        }

        params.put("end_to_end_search_session_id", sessionId);
        // is_tako is "1" or "0". is_simple_card and search_type are fixed values.
        params.put("is_tako", context.isTako ? "1" : "0");
        params.put("feed_type", String.valueOf(((FeedTypeItem) context.feed).getFeedType()));
        params.put("is_simple_card", "0");
        it = context.abaseId;
        if (it == null) {
            it = "";
        }

        params.put("abase_id", it);
        params.put("search_type", "general");
        it = context.getMultiCardType();
        // multi_card_type is the only key left out entirely when its value is null.
        if (it != null) {
            params.put("multi_card_type", it);
        }

        return params;
    }

    public LiveMobParamsProvider(Object receiver) {
        super(0, receiver, Top1AIGCLandingPageFragment.class, "buildLiveMobParamsFromSearchContext", "buildLiveMobParamsFromSearchContext()Ljava/util/Map;", 0);
    }
}
