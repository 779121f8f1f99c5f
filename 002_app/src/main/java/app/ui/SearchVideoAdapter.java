/*
 * Adapter for a list of video search results that creates SearchVideoHolder rows, binds search
 * tracking data and anchors to them, and forwards attach, detach and recycle events. Items live in
 * the inherited mmItems list; setData and setDataAfterLoadMore also pass each new list to a
 * DataListHelper. Binding runs in stages: search parameters and context ability for trackable
 * holders, search state, translated description, anchor selection from registered protocols, grid
 * column check, and finally the holder's own bind for card type 9 or layout style 1. Attach starts
 * impression tracking and data requests, and detach stops impression tracking.
 */
package app.ui;

import lambdas.AdapterAction;
import lambdas.HolderAction;
import lambdas.StaticAction;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.arch.v2.services.signal.impl.SearchContextAbilityImpl;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoAnchorPriorityProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.TranslateSearchDesc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import online.lihon.tiktok.R;

public final class SearchVideoAdapter extends BaseLoadMoreAdapter {
    /**
     * Applied only to holders built in the card-type-9 branch of onCreateBasicViewHolder; the
     * constructor does not set it.
     */
    public VideoHolderSettings holderSettings;
    /**
     * Pushed to every SearchStateAware holder on bind; null until assigned.
     */
    public String searchState;
    public final DataListHelper<Aweme> dataHelper;
    public final AdapterHolderContext holderContext;
    public final String source;
    public final HolderCallback holderCallback;
    public final SearchResultHost host;
    public final ItemAttachListener attachListener;
    /**
     * Set to 0 by the constructor; the value 1 selects the alternate layout and bind path in both
     * create and bind.
     */
    public final int layoutStyle;
    /**
     * Card type 9 selects the experiment-dependent layout and the first bind branch, and is
     * checked before layoutStyle.
     */
    public final int cardType;

    /**
     * Returns null when the card type is not 9 and the layout style is not 1, so no holder is
     * built here for other combinations.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup viewGroup) {
        if (this.cardType == 9) {
            // The layout is chosen per call from the experiment flag, so holders created under
            // different flag values can use different layouts.
            int layoutId = CardLayoutExperiment.isEnabled() ? R.layout.f_u : R.layout.f_t;
            View view = ViewUtils.inflate(ViewUtils.getInflater(viewGroup.getContext()), layoutId, viewGroup, false);
            SearchVideoHolder searchVideoHolder = new SearchVideoHolder(view, this.source, this.holderCallback, this.holderContext, this.host.getFragment(), new AdapterAction(this, 239));
            searchVideoHolder.applySettings(this.holderSettings);
            return searchVideoHolder;
        }
        if (this.layoutStyle == 1) {
            View view = ViewUtils.inflate(ViewUtils.getInflater(viewGroup.getContext()), R.layout.f6b, viewGroup, false);
            // This path applies no holderSettings, unlike the card-type-9 path.
            return new SearchVideoHolder(view, this.source, this.holderCallback, this.holderContext, this.host.getFragment(), new AdapterAction(this, 240));
        }
        return null;
    }

    @Override
    public final void onFollowStatusChanged(FollowStatus followStatus) {
        List<Aweme> list = this.mmItems;
        // Does nothing for a null or empty list, a null status or an empty user id. Every matching
        // author is updated in place, so a user appearing on several videos has all copies
        // changed; no notify call is made here, so rows already on screen are not redrawn by this
        // method.
        if (list != null && !list.isEmpty() && followStatus != null && !TextUtils.isEmpty(followStatus.getUserId())) {
            for (Aweme aweme : list) {
                if (aweme != null) {
                    User author = aweme.getAuthor();
                    if (author != null && followStatus.getUserId().equals(author.getUid())) {
                        author.setFollowStatus(followStatus.getFollowStatus());
                    }
                }
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        if (viewHolder instanceof TrackableCardHolder) {
            ImpressionBinder.attach(viewHolder.itemView, ((TrackableCardHolder) viewHolder).getTrackInfo());
        }
        // Only view type 0 reports attachment, and only while the host is non-null and visible to
        // the user.
        if (viewHolder.getItemViewType() == 0) {
            VisibleHost visibleHost = this.host;
            if (visibleHost != null && visibleHost.getUserVisibleHint()) {
                ItemAttachListener listener = this.attachListener;
                if (listener != null) {
                    listener.onItemAttached(viewHolder);
                }
            }
        }
        if (viewHolder instanceof SearchVideoHolder) {
            SearchVideoHolder searchVideoHolder = (SearchVideoHolder) viewHolder;
            // Each attach asks the holder for its search data again with the search_result source.
            searchVideoHolder.requestSearchData("search_result");
            // Attach and detach forwarding share the HolderAttachSetting gate, so while the
            // setting stays the same a holder gets both calls or neither.
            if (HolderAttachSetting.isEnabled()) {
                searchVideoHolder.onViewAttachedToWindow();
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        if (viewHolder instanceof TrackableCardHolder) {
            // Mirrors the attach step so impression tracking stops when the row leaves the window.
            ImpressionBinder.detach(viewHolder.itemView);
        }
        if (HolderAttachSetting.isEnabled() && (viewHolder instanceof SearchVideoHolder)) {
            ((SearchVideoHolder) viewHolder).onViewDetachedFromWindow();
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof SearchVideoHolder) {
            ((SearchVideoHolder) viewHolder).onRecycled();
        }
    }

    @Override
    public final void setData(List<Aweme> list) {
        super.setData(list);
        // Each call hands the helper the new list and a fresh StaticAction(1) callback; the
        // load-more variant does the same.
        this.dataHelper.onDataChanged(list, new StaticAction(1));
    }

    @Override
    public final void setDataAfterLoadMore(List<Aweme> list) {
        super.setDataAfterLoadMore(list);
        this.dataHelper.onDataChanged(list, new StaticAction(1));
    }

    public SearchVideoAdapter(SearchResultHost host, String source, HolderCallback holderCallback, ItemAttachListener attachListener, int cardType) {
        // Both helpers keep a reference back to this adapter.
        this.dataHelper = new DataListHelper<>(this);
        this.holderContext = new AdapterHolderContext<>(this);
        this.source = source;
        this.holderCallback = holderCallback;
        this.host = host;
        this.attachListener = attachListener;
        this.layoutStyle = 0;
        this.cardType = cardType;
    }

    @Override
    public final void onBindBasicViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        List<Aweme> list = this.mmItems;
        // Nothing is bound while the list is null.
        if (list == null) {
            return;
        }
        boolean isTrackable = viewHolder instanceof TrackableCardHolder;
        boolean visibleFallback = false;
        if (isTrackable) {
            Aweme aweme = ListProtector.get(list, i);
            SearchIdHolder searchIdHolder = SearchIdProvider.get();
            String sessionId;
            String keyword;
            String searchMode;
            String resultMode;
            // The session id and keyword are read before update() and the two modes after it, so
            // moving update() would change which values are sent.
            if (searchIdHolder != null) {
                sessionId = searchIdHolder.getSearchInfo().sessionId;
                keyword = searchIdHolder.getSearchInfo().keyword;
                searchIdHolder.update();
                searchMode = searchIdHolder.getSearchInfo().searchMode;
                resultMode = searchIdHolder.getSearchInfo().resultMode;
            } else {
                // Without a search id holder the ids fall back to empty strings and both modes to
                // normal.
                sessionId = "";
                searchMode = "normal";
                keyword = "";
                resultMode = "normal";
            }
            // The item's request id serves both as the search id and as the key for the log
            // payload.
            String requestId = aweme.getRequestId();
            new LogPbBean().setImprId(requestId);
            String logPb = ImpressionTrackerHolder.INSTANCE.getLogPb(requestId);
            TabNameProvider.INSTANCE.getClass();
            // Tab type 4 is used consistently for the tab name, the label and the tabType field.
            String tabName = TabNames.forType(4);
            TabLabelProvider.INSTANCE.getClass();
            String tabLabel = TabLabels.forType(4);
            SearchParams searchParams = new SearchParams();
            searchParams.enterFrom = "search_result";
            searchParams.cached = false;
            searchParams.sessionId = sessionId;
            searchParams.searchId = requestId;
            searchParams.logPb = logPb;
            searchParams.position = i;
            searchParams.keyword = keyword;
            searchParams.tabType = 4;
            searchParams.tabName = tabName;
            searchParams.tabLabel = tabLabel;
            searchParams.setSearchMode(searchMode);
            searchParams.setResultMode(resultMode);
            searchParams.extraParamsProvider = new StaticAction(2);
            ((TrackableCardHolder) viewHolder).bindSearchParams(searchParams);
            Boolean fromSearch = Boolean.TRUE;
            // Tags the row view with its search id, origin and position, marked as coming from
            // search.
            SearchSource.bindSource(viewHolder.itemView, new SearchSource(searchParams.searchId, searchParams.enterFrom, Integer.valueOf(searchParams.position), fromSearch));
            SearchContextAbilityImpl contextAbility;
            // SearchFlags picks between the factory-built ability and a direct one built with only
            // the view and fragment; either is bound to the holder and then given the same signal.
            if (SearchFlags.isEnabled()) {
                contextAbility = ContextAbilityFactory.create(viewHolder.itemView, this.host.getFragment());
            } else {
                contextAbility = new SearchContextAbilityImpl(viewHolder.itemView, this.host.getFragment(), null, null, null, null);
            }
            ((TrackableCardHolder) viewHolder).bindContextAbility(contextAbility);
            contextAbility.setSignal(new SearchSignal(searchParams.searchId, 0, searchParams.enterFrom, Integer.valueOf(searchParams.position), fromSearch, searchParams.extraInfo, null, null, searchParams.extraLogInfo, false, null, 0L));
            PreloadHelper preloadHelper = PreloadHelper.INSTANCE;
            Aweme preloadAweme = ListProtector.get(list, i);
            int position = searchParams.position;
            Fragment fragment = this.host.getFragment();
            HostActivity activity = this.host.getFragment() != null ? this.host.getFragment().getActivity() : null;
            preloadHelper.getClass();
            // Preloading needs both preload settings, PreloadHelper.canPreload(true) and a
            // non-null item; the position passed is the adapter position.
            if ((Boolean) SearchPreloadSettings.enabled.getValue() && PreloadHelper.canPreload(true) && (Boolean) VideoPreloadSettings.enabled.getValue()
                    && preloadAweme != null) {
                PreloadHelper.preload(preloadAweme, 1, "", position, fragment, activity);
            }
        }
        // Runs for every holder type, trackable or not.
        if (viewHolder instanceof SearchStateAware) {
            ((SearchStateAware) viewHolder).updateSearchState(this.searchState);
        }
        if (viewHolder instanceof SearchVideoHolder) {
            Aweme aweme = ListProtector.get(list, i);
            // The translated text and its source language are taken from the item and stored on
            // the holder before the holder's bind below.
            TranslateSearchDesc translateSearchDesc = new TranslateSearchDesc(AwemeBizExtKt.getSearchDocTranslate(aweme),
                    AwemeBizExtKt.getSearchDocOriginLanguage(aweme));
            ((SearchVideoHolder) viewHolder).translateDesc = translateSearchDesc;
        }
        AnchorContext anchorContext;
        Object tipInfo;
        AnchorOption anchorNewType;
        // Anchor data is computed only when the position is inside the list; otherwise the anchor
        // context, type and tip all stay null for the bind.
        if (list.size() > i) {
            Aweme aweme = ListProtector.get(list, i);
            // Tool info is looked up only while the tool integration setting is on; otherwise the
            // context carries null.
            if (ToolIntegrationSetting.isEnabled()) {
                ToolIntegrateService.INSTANCE.getClass();
                ToolInfo toolInfo = ToolIntegrateServices.getToolInfo(aweme);
                anchorContext = new AnchorContext(toolInfo, AnchorScene.VIDEO_TAB);
            } else {
                anchorContext = new AnchorContext(null, AnchorScene.VIDEO_TAB);
            }
            List protocols = (List) ProtocolRegistry.protocols.getValue();
            ArrayList matched = new ArrayList<>();
            // Every registered protocol is asked whether it matches this item in the video-tab
            // context.
            for (Object protocol : protocols) {
                if (((ISearchVideoAnchorPriorityProtocol) protocol).isMatch(null, aweme, anchorContext)) {
                    matched.add(protocol);
                }
            }
            // The matching protocol with the lowest priority value wins.
            Iterator iterator = matched.iterator();
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    int priority = ((ISearchVideoAnchorPriorityProtocol) best).getAnchorInfo(aweme).getPriority();
                    do {
                        Object next = iterator.next();
                        int nextPriority = ((ISearchVideoAnchorPriorityProtocol) next).getAnchorInfo(aweme).getPriority();
                        // Ties keep the earlier protocol because only a strictly smaller value
                        // replaces it; for priorities 3, 1, 1 the second protocol wins with
                        // priority 1.
                        if (priority > nextPriority) {
                            best = next;
                            priority = nextPriority;
                        }
                    } while (iterator.hasNext());
                }
            }
            ISearchVideoAnchorPriorityProtocol iSearchVideoAnchorPriorityProtocol = (ISearchVideoAnchorPriorityProtocol) best;
            if (iSearchVideoAnchorPriorityProtocol != null) {
                anchorNewType = iSearchVideoAnchorPriorityProtocol.getAnchorInfo(aweme).getAnchorNewType();
                // The chosen protocol is recorded in the shared protocol map under its anchor
                // type, so later lookups by that type reach it.
                ProtocolRegistry.getProtocolMap().put(anchorNewType, iSearchVideoAnchorPriorityProtocol);
            } else {
                // With no match the NoAnchor type is used, and the tip is still looked up for it.
                anchorNewType = NoAnchor.INSTANCE;
            }
            tipInfo = ProtocolRegistry.getTipInfo(anchorNewType, null, aweme);
        } else {
            tipInfo = null;
            anchorContext = null;
            anchorNewType = null;
        }
        RecyclerView.LayoutManager layoutManager = this.host.recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager;
        boolean isFirstColumn;
        // isFirstColumn is true only for a GridLayoutManager whose LLJJIJIIJIL.LJ result for this
        // position and LLJILLL is 0; any other layout manager gives false.
        if (layoutManager instanceof GridLayoutManager
                && (gridLayoutManager = (GridLayoutManager) layoutManager).LLJJIJIIJIL.LJ(i, gridLayoutManager.LLJILLL) == 0) {
            isFirstColumn = true;
        } else {
            isFirstColumn = false;
        }
        // The cast relies on card type 9 having produced a SearchVideoHolder in
        // onCreateBasicViewHolder.
        if (this.cardType == 9) {
            SearchVideoHolder searchVideoHolder = (SearchVideoHolder) viewHolder;
            // The click helper gets an action holding this adapter and the holder, tagged 15 here
            // and 16 in the layout-style branch.
            searchVideoHolder.bindItem(i,
                    new CardBindData(ListProtector.get(list, i), "search_result", anchorNewType, tipInfo, null, anchorContext, null,
                    CardClickHelper.create(ListProtector.get(list, i), new HolderAction(this, viewHolder, 15))));
            Aweme aweme = ListProtector.get(list, i);
            VisibleHost visibleHost = this.host;
            // The visible flag is true when the host is null or visible to the user and false
            // otherwise, since visibleFallback stays false.
            SearchVideoHolder.bindWithDefaults(searchVideoHolder, aweme, i, i, visibleHost == null || visibleHost.getUserVisibleHint() ? true : visibleFallback, false, false,
                    anchorNewType, 0, isFirstColumn, 176);
        } else if (this.layoutStyle == 1) {
            SearchVideoHolder searchVideoHolder = (SearchVideoHolder) viewHolder;
            searchVideoHolder.bindItem(i,
                    new CardBindData(ListProtector.get(list, i), "search_result", anchorNewType, tipInfo, null, anchorContext, null,
                    CardClickHelper.create(ListProtector.get(list, i), new HolderAction(this, viewHolder, 16))));
            Aweme aweme = ListProtector.get(list, i);
            VisibleHost visibleHost = this.host;
            SearchVideoHolder.bindWithDefaults(searchVideoHolder, aweme, i, i, visibleHost == null || visibleHost.getUserVisibleHint() ? true : visibleFallback, false, false,
                    anchorNewType, 0, isFirstColumn, 176);
            return;
        }
    }
}
