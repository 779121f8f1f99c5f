/*
 * Builds and sends tracking events for one search card. bind takes the item's Aweme and MobParams
 * maps and may register a visibility observer. mobClick merges those maps with query and result
 * state into a MobEvent and sends it, while mobShow passes its map to reportShow, which builds a
 * ShowReportTask and may run it off the calling thread. The constructor adds an attach-state
 * listener only when VisibilityExperiment is off; otherwise the observer from bind is used.
 */
package com.ss.android.ugc.aweme.search.arch.v2.services;

import helpers.AbilityFinder;
import helpers.AbilityHost;
import helpers.AwemeCardItem;
import helpers.AwemeMobFiller;
import helpers.BackgroundExecutors;
import helpers.CardDataBinder;
import helpers.CardInvisibleCallback;
import helpers.CardItem;
import helpers.CardVisibleCallback;
import helpers.Lazies;
import helpers.LazyValue;
import helpers.LazyVisibilityCallback;
import helpers.MapDefaults;
import helpers.MobAttachStateListener;
import helpers.MobCardItem;
import helpers.MobEvent;
import helpers.MobParams;
import helpers.MobParamsFiller;
import helpers.MobTracer;
import helpers.PositionExperiment;
import helpers.SearchCardData;
import helpers.SearchContexts;
import helpers.SearchQueryState;
import helpers.SearchResultState;
import helpers.ShowReportLazyInit;
import helpers.ShowReportRunnable;
import helpers.ShowReportSettings;
import helpers.ShowReportTask;
import helpers.TraceSwitch;
import helpers.VisibilityExperiment;
import helpers.VisibilityObserver;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardViewHolder;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.HashMap;
import java.util.Map;

public final class SearchCardMobAbilityImpl implements SearchServiceCenter$MobAbility, CardDataBinder {
    public static final int DEFAULT_STATE = 0;
    public Map<String, String> commonParams;
    public Map<String, String> clickParams;
    public Map<String, String> showParams;
    public Map<String, String> extraParams;
    public Aweme aweme;
    public boolean visibilityObserved;
    public SearchCardData cardData;
    public final AbilityHost abilityHost;
    public final View itemView;
    public final ISearchCardProtocol<SearchCardData> protocol;
    public final ISearchContextAbility searchContext;
    /**
     * Starts true from the constructor and is overwritten by each bind with a MobCardItem.
     */
    public boolean showReportEnabled;

    @Override
    public final Map<String, String> getCommonMobParams() {
        // Unset maps read as MapDefaults.empty() rather than null, so callers need no null check.
        Map<String, String> map = commonParams;
        return map == null ? MapDefaults.empty() : map;
    }

    @Override
    public final Map<String, String> getExtraMobParams() {
        Map<String, String> map = extraParams;
        return map == null ? MapDefaults.empty() : map;
    }

    public final void reportShow(Map<String, String> map) {
        // Show reporting is skipped only when the settings mode is 0 and the current result state
        // asks to skip; any other mode reports regardless of that flag.
        if (((Number) ShowReportSettings.mode.getValue()).intValue() == 0 && ((SearchResultState) SearchContexts.of(itemView).getResultState().current()).skipShowReport) {
            return;
        }
        // The adapter position is looked up only when PositionExperiment is on and an
        // AdapterControlAbility is found; otherwise the task gets null.
        boolean positionEnabled = PositionExperiment.isEnabled();
        Integer position = null;
        if (positionEnabled) {
            int index = ((SearchResultState) SearchContexts.of(itemView).getResultState().current()).tabIndex;
            SearchServiceCenter$AdapterControlAbility ability = AbilityFinder.findAbilityOrNull(abilityHost,
                    SearchServiceCenter$AdapterControlAbility.class, null);
            if (ability != null) {
                position = ability.getAdapterPosition(index);
            }
        }
        ShowReportTask task = new ShowReportTask(this, map, position);
        // The protocol's config decides threading: async configs post the task to a background
        // executor, and others run it inline on the calling thread.
        if (protocol.getConfig().isAsync()) {
            BackgroundExecutors.get().execute(new ShowReportRunnable(task));
            return;
        }
        task.invoke();
    }

    @Override
    public final void mobShow(Map<String, String> map) {
        reportShow(map);
    }

    @Override
    public final void mobClick(MobCardItem item) {
        MobEvent event = new MobEvent(null);
        SearchQueryState queryState = (SearchQueryState) searchContext.getQueryState().current();
        event.setEnterFrom(queryState.enterFrom);
        event.appendParam("search_keyword", queryState.keyword);
        SearchResultState resultState = (SearchResultState) searchContext.getResultState().current();
        event.setSearchId(resultState.searchId);
        event.setRequestId(resultState.requestId);
        MobParamsFiller.fill(event, resultState, null);
        // Card click params replace common params rather than add to them, and item click params
        // are added after and overwrite equal keys. Example: click params rank=1 and item params
        // rank=3 leave rank=3.
        Map<String, String> map = clickParams;
        if (map != null) {
            event.params.putAll(map);
        } else {
            Map<String, String> common = commonParams;
            if (common != null) {
                event.params.putAll(common);
            }
        }
        if (item != null) {
            MobParams mobParams = item.getMobParams();
            if (mobParams != null) {
                HashMap<String, String> itemParams = mobParams.getClickParams();
                event.params.putAll(itemParams);
            }
        }
        // Trace attachment reads the result and list item ids from the merged params, so it must
        // come after the merges above.
        if (TraceSwitch.isOn()) {
            MobTracer.attach(event, itemView, event.params.get("search_result_id"), event.params.get("list_item_id"));
        }
        // aweme is null here when the last bound item was not an AwemeCardItem.
        AwemeMobFiller.fill(aweme, event);
        event.send();
    }

    @Override
    public final void bind(SearchCardData data, CardItem item) {
        cardData = data;
        boolean isAwemeItem = item instanceof AwemeCardItem;
        Aweme itemAweme = null;
        if (isAwemeItem) {
            AwemeCardItem awemeItem = (AwemeCardItem) item;
            if (awemeItem != null) {
                itemAweme = awemeItem.getAweme();
            }
        }
        // aweme is reset on every bind, becoming null for items that are not AwemeCardItem; the
        // param maps change only for MobCardItem and otherwise keep their previous values.
        aweme = itemAweme;
        if (item instanceof MobCardItem) {
            MobCardItem mobItem = (MobCardItem) item;
            commonParams = mobItem.getMobParams().getCommonParams();
            clickParams = mobItem.getMobParams().getClickParams();
            showParams = mobItem.getMobParams().getShowParams();
            extraParams = mobItem.getMobParams().getExtraParams();
            // Observe visibility only once per ability.
            if ((showReportEnabled = mobItem.isShowReportEnabled()) && VisibilityExperiment.isEnabled() && !visibilityObserved) {
                LazyValue lazy = Lazies.lazy(new ShowReportLazyInit(this));
                visibilityObserved = true;
                VisibilityObserver.observe(itemView, new LazyVisibilityCallback(lazy), 0.0F, new CardVisibleCallback(this), false, null, new CardInvisibleCallback(this), 26);
            }
        }
    }

    public SearchCardMobAbilityImpl(AbilityHost host, View view, ISearchCardProtocol protocol, SearchCardViewHolder holder) {
        abilityHost = host;
        itemView = view;
        this.protocol = protocol;
        searchContext = holder;
        if (!VisibilityExperiment.isEnabled()) {
            view.addOnAttachStateChangeListener(new MobAttachStateListener(this));
        }
        showReportEnabled = true;
    }
}
