/*
 * Assembles the logging parameters for a search result card and reports entrance clicks with them.
 * Every input comes through a provider function that is invoked on each call, so search context,
 * card info, session and mob parameters are read at the moment of logging, not at construction.
 * buildLogParams first returns a copy of any stored entry tied to the same render data object, and
 * otherwise builds a new map; getLogParams wraps it with an empty-map fallback. Three initializers
 * that receive this tracker are wrapped by LazyFactory.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class SearchExposureTracker {
    public final LifecycleOwner lifecycleOwner;
    public final Function0<AbilityHost> abilityProvider;
    public final Function0<View> viewProvider;
    public final Function0<SearchPovCardRenderData> renderDataProvider;
    public final Function0<Boolean> enabledProvider;
    public final Function0<ISearchContextAbility> contextAbilityProvider;
    public final Function0<ISearchExposureAbility> exposureAbilityProvider;
    public final Function0<SearchTopFragmentAbility> topFragmentAbilityProvider;
    public final ExposureEventDispatcher eventDispatcher = new ExposureEventDispatcher();
    /**
     * Read by buildLogParams, which reuses an entry only when its renderData is the very same
     * object (reference equality), not merely an equal one.
     */
    public final AtomicReference<CachedLogParams> cachedParams = new AtomicReference<>();
    public final LazyValue helperLazy;
    public final LazyValue trackerLazy;
    public final LazyValue paramsLazy;

    public SearchExposureTracker(LifecycleOwner lifecycleOwner,
                                 Function0<? extends AbilityHost> abilityProvider,
                                 Function0<? extends View> viewProvider,
                                 Function0<SearchPovCardRenderData> renderDataProvider,
                                 Function0<Boolean> enabledProvider,
                                 Function0<? extends ISearchContextAbility> contextAbilityProvider,
                                 Function0<? extends ISearchExposureAbility> exposureAbilityProvider,
                                 Function0<? extends SearchTopFragmentAbility> topFragmentAbilityProvider) {
        this.lifecycleOwner = lifecycleOwner;
        this.abilityProvider = (Function0<AbilityHost>) abilityProvider;
        this.viewProvider = (Function0<View>) viewProvider;
        this.renderDataProvider = renderDataProvider;
        this.enabledProvider = enabledProvider;
        this.contextAbilityProvider = (Function0<ISearchContextAbility>) contextAbilityProvider;
        this.exposureAbilityProvider = (Function0<ISearchExposureAbility>) exposureAbilityProvider;
        this.topFragmentAbilityProvider = (Function0<SearchTopFragmentAbility>) topFragmentAbilityProvider;
        // These are created last, after every provider field is assigned, because each initializer
        // receives this partly constructed tracker.
        this.helperLazy = LazyFactory.create(new HelperInitializer(this));
        this.trackerLazy = LazyFactory.create(new TrackerInitializer(this));
        this.paramsLazy = LazyFactory.create(new ParamsInitializer(this));
    }

    /**
     * Returns the value of helperLazy, not trackerLazy, cast to EventTracker44; the cast fails if
     * that initializer produces another type.
     */
    public final EventTracker44 getTracker() {
        return (EventTracker44) this.helperLazy.getValue();
    }

    /**
     * The render-data provider is invoked once, and when it gives null the result is
     * MapUtils2.emptyMap() rather than null.
     */
    public final Map<String, String> getLogParams() {
        SearchPovCardRenderData renderData = this.renderDataProvider.invoke();
        if (renderData != null) {
            Map<String, String> logParams = buildLogParams(renderData);
            if (logParams != null) {
                return logParams;
            }
        }
        return MapUtils2.emptyMap();
    }

    /**
     * Returns a new insertion-ordered map on each call, so callers may change it. Absent context
     * pieces do not fail; each becomes an empty string or a fixed default, and multi_card_type is
     * the only key that may be left out.
     */
    public final Map<String, String> buildLogParams(SearchPovCardRenderData renderData) {
        CachedLogParams cachedLogParams = this.cachedParams.get();
        // The stored params are returned as a LinkedHashMap copy, so callers cannot change the
        // stored map.
        if (cachedLogParams != null && cachedLogParams.renderData == renderData) {
            return new LinkedHashMap(cachedLogParams.params);
        }
        ISearchContextAbility contextAbility = this.contextAbilityProvider.invoke();
        // Each step is null-guarded, so a null context, state holder or current value leaves
        // searchInfo or cardInfo null, and the fields below fall back.
        StateHolder searchInfoState = contextAbility != null ? contextAbility.getSearchInfoState() : null;
        SearchInfo2 searchInfo = searchInfoState != null ? (SearchInfo2) searchInfoState.getCurrent() : null;
        StateHolder cardInfoState = contextAbility != null ? contextAbility.getCardInfoState() : null;
        CommentCardInfo cardInfo = cardInfoState != null ? (CommentCardInfo) cardInfoState.getCurrent() : null;
        // The mob ability is looked up on the host returned by abilityProvider, and its params
        // take priority for search_result_id and token_type.
        SearchServiceCenter.MobAbility mobAbility = (SearchServiceCenter.MobAbility) AbilityLocator.find(this.abilityProvider.invoke(), SearchServiceCenter.MobAbility.class, null);
        Map mobParams = mobAbility == null ? null : mobAbility.getMobParams();
        HashMap hashMap = new LinkedHashMap();

        String searchId = searchInfo != null ? searchInfo.searchId : null;
        hashMap.put("search_id", searchId == null ? "" : searchId);

        // The value is taken from the mob params first, then from the feed's provider doc id, then
        // an empty string; for example, no mob params and a null doc id give "".
        Object result = mobParams != null ? mobParams.get("search_result_id") : null;
        if (result == null) {
            result = renderData.searchMixFeed.getProviderDocIdStr();
            if (result == null) {
                result = "";
            }
        }
        hashMap.put("search_result_id", result);

        String str3;
        if (searchInfo == null || (str3 = searchInfo.keyword) == null) {
            str3 = "";
        }
        hashMap.put("search_keyword", str3);

        String str4;
        // An empty or missing enterFrom falls back to general_search, unlike the other strings,
        // which fall back to "".
        if (cardInfo == null || (str4 = cardInfo.enterFrom) == null || str4.length() == 0) {
            str4 = "general_search";
        }
        hashMap.put("enter_from", str4);

        // rank is a primitive int, so any present card info yields a number (rank 3 gives "3"),
        // and only missing card info gives "".
        hashMap.put("rank", cardInfo == null ? "" : Integer.valueOf(cardInfo.rank).toString());

        String str5;
        Integer num;
        // The card info's universalRank is used first; if it or the card info is missing, the
        // feed's universalRank is used, then "".
        if (cardInfo == null || (num = cardInfo.universalRank) == null) {
            Integer universalRank = ((SearchMixFeedBase) renderData.searchMixFeed).universalRank;
            str5 = universalRank != null ? universalRank.toString() : "";
        } else {
            str5 = num.toString();
        }
        hashMap.put("universal_rank", str5);

        String str6 = "";
        // str6 starts as "", so missing card info keeps it empty; the assignment inside the
        // condition copies insertType and resets it to "" when it is null.
        if (cardInfo != null && (str6 = cardInfo.insertType) == null) {
            str6 = "";
        }
        hashMap.put("insert_type", str6);

        // A token_type in the mob params overrides the render data's own token type.
        Object tokenType = mobParams != null ? mobParams.get("token_type") : null;
        if (tokenType == null) {
            tokenType = renderData.getTokenType();
        }
        hashMap.put("token_type", tokenType);

        StateHolder sessionState;
        SessionInfo sessionInfo;
        String str7;
        // The session id is a long written in decimal, and a missing context, state holder or
        // session gives "".
        if (contextAbility == null || (sessionState = contextAbility.getSessionState()) == null
                || (sessionInfo = (SessionInfo) sessionState.getCurrent()) == null) {
            str7 = "";
        } else {
            str7 = Long.valueOf(sessionInfo.sessionId).toString();
        }
        hashMap.put("end_to_end_search_session_id", str7);

        // is_tako is "1" or "0" from the render data, while is_simple_card, is_page and
        // search_type are fixed values for this card.
        hashMap.put("is_tako", renderData.isTako ? "1" : "0");
        hashMap.put("feed_type", String.valueOf(renderData.searchMixFeed.getFeedType()));
        hashMap.put("is_simple_card", "0");
        String abaseId = renderData.abaseId;
        hashMap.put("abase_id", abaseId != null ? abaseId : "");
        hashMap.put("is_page", "0");
        hashMap.put("search_type", "general");

        String multiCardType = renderData.getMultiCardType();
        // Added only when non-null, so readers of the map must treat multi_card_type as optional.
        if (multiCardType != null) {
            hashMap.put("multi_card_type", multiCardType);
        }

        return hashMap;
    }

    /**
     * Does nothing unless ExperimentGate25 is enabled; otherwise it reports a "card" and "text"
     * entrance click with the current search id (or null), the token type and the universal_rank.
     */
    public final void reportEntranceClick(SearchPovCardRenderData renderData) {
        if (!ExperimentGate25.isEnabled()) {
            return;
        }
        ISearchContextAbility contextAbility = this.contextAbilityProvider.invoke();
        StateHolder searchInfoState;
        SearchInfo2 searchInfo;
        String str;
        if (contextAbility != null && (searchInfoState = contextAbility.getSearchInfoState()) != null
                && (searchInfo = (SearchInfo2) searchInfoState.getCurrent()) != null) {
            str = searchInfo.searchId;
        } else {
            str = null;
        }
        ChatManagerHolder settings = ChatManagerHolder.INSTANCE;
        // The arguments are positional, so inserting or reordering one changes which field each
        // value fills. buildLogParams runs only for universal_rank, so the whole map is built or
        // copied on each click.
        settings.getMobService().mobTikbotEntranceClick(settings.getMobContext(), "card", null, null,
                null, null, null, null, null,
                null, null, null,
                null, null, str, "text",
                renderData.getTokenType(), null, null,
                null, null, null, null,
                null, null, (String) buildLogParams(renderData).get("universal_rank"), null);
    }
}
