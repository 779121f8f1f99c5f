/*
 * Renders the suggested-word card in the smart search title panel. When the bound card has at
 * least two keywords, it shows the container and a vertical list of up to three word cells;
 * otherwise it hides both. onViewCreated must run first, because it finds the container and list
 * views, configures the list and registers the cell type that the items submitted in onBind need.
 * The bound card is kept so that reportEntranceShow can later report an entrance-show event under
 * the same two-keyword rule, using panel info from the root view model. The view model is looked
 * up on demand and cached.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.assem;

import helpers.AbilityHost;
import helpers.AbilityLocator;
import app.ui.AssemAbilityProvider;
import helpers.AssemBindable;
import app.ui.AssemViewModelProvider2;
import app.ui.BufferMode;
import app.ui.ChatManagerHolder;
import app.ui.ContentAttachListener;
import app.ui.ContentViewPadder;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FeatureFlags52;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.ListState2;
import app.ui.ListUtils3;
import helpers.PowerItem;
import app.ui.PowerListView;
import app.ui.SearchPanelInfo;
import app.ui.SmartSearchCardData;
import app.ui.SmartSearchWordItem;
import app.ui.SubscribeHelper;
import app.ui.SugItemDecoration;
import app.ui.ViewListenerUtils;
import app.ui.ViewModelEventType;
import app.ui.ViewModelObserverLambda;
import helpers.ViewUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ies.powerlist.ListState;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.ability.ISmartSearchTitlePanelRootAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SmartSearchTakoSugAssemNew extends ReusedUISlotAssem<SmartSearchTakoSugAssemNew>
        implements AssemBindable<SmartSearchCardData> {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    // region Ability & ViewModel
    public final int useFastPath = FeatureFlags52.FAST_PATH_FLAG;
    /**
     * Both lazy delegates exist only when the flag is negative; otherwise they stay null and the
     * getters use the cached fields instead.
     */
    public final LazyValue abilityLazy = (useFastPath < 0)
            ? LazyFactory.lazy(new AssemAbilityProvider(this)) : null;
    public final LazyValue viewModelLazy = (useFastPath < 0)
            ? LazyFactory.lazy(new AssemViewModelProvider2(this)) : null;

    /**
     * Cache for the non-lazy path; a failed lookup stores null, so the next call repeats the
     * lookup.
     */
    public SmartSearchRootVMNew viewModel;

    /**
     * Finds the title panel root ability on this assem's ability host and takes its root view
     * model; returns null when no such ability is registered.
     */
    public final SmartSearchRootVMNew getViewModel() {
        // A negative flag resolves the view model through the lazy delegate
        if (useFastPath < 0) {
            return (SmartSearchRootVMNew) abilityLazy.getValue();
        }
        SmartSearchRootVMNew vm = viewModel;
        if (vm == null) {
            AbilityHost host = AbilityLocator.getAbilityHost(this);
            vm = null;
            ISmartSearchTitlePanelRootAbility ability = (ISmartSearchTitlePanelRootAbility) AbilityLocator.findAbility(
                    host,
                    ISmartSearchTitlePanelRootAbility.class,
                    null);
            if (ability != null) {
                vm = ability.getRootViewModel();
            }
            viewModel = vm;
        }
        return vm;
    }
    // endregion

    public SmartSearchCardData cardData;
    /**
     * Set in onViewCreated and may stay null if the layout lacks the view; every use checks for
     * null first.
     */
    public View containerView;
    public PowerListView listView;
    public RecyclerView recyclerView;

    // region Bindable
    @Override
    public boolean shouldUpdate(Object payload) { return true; }

    /**
     * Shows the list only when there are two or more keywords and the list has a state; every
     * other case, including a null keyword list, falls through to hiding both views.
     */
    @Override
    public void onBind(Object data) {
        SmartSearchCardData cardData1 = (SmartSearchCardData) data;
        cardData = cardData1;
        List<String> keywords = cardData1.keywords;

        // With one keyword, or when the list or its state is null, control reaches the hiding code
        // at the end.
        if (keywords != null && keywords.size() >= 2) {
            View cv = containerView;
            // The value 0 matches Android's View.VISIBLE constant, and the 8 used below matches
            // View.GONE.
            if (cv != null) ViewUtils.setViewVisibility(0, cv);
            PowerListView lv = listView;
            if (lv != null) ViewUtils.setListVisibility(0, lv);

            PowerListView powerList = listView;
            if (powerList != null) {
                ListState2 state = powerList.getState();
                if (state != null) {
                    // Build word items from keywords
                    int count = keywords.size();
                    List<SmartSearchWordItem> items = new ArrayList<>(count);
                    // Every keyword becomes an item carrying its index as rank and the full
                    // keyword count as total, so five keywords give ranks 0 to 4, each with total
                    // 5.
                    for (int i = 0; i < count; i++) {
                        String word = (String) ListProtector.get(keywords, i);
                        List<Map<String, String>> extraList = cardData1.extraList;
                        // extraList is read in parallel at the same index; a null list gives every
                        // item a null extra.
                        Map<String, String> extra = (extraList != null) ? (Map<String, String>) ListProtector.get(extraList, i) : null;
                        items.add(new SmartSearchWordItem(word, Integer.valueOf(i), Integer.valueOf(keywords.size()), cardData1.sessionId, extra, 32));
                    }
                    // Only the first three items reach the list: with five keywords, ranks 0, 1
                    // and 2 are shown, each still reporting a total of 5. The early return keeps
                    // the views visible.
                    state.submitItems(ListUtils3.takeFirst(items, 3), null);
                    return;
                }
            }
        }

        // Reached whenever the list is not filled, so content from an earlier bind does not stay
        // visible.
        View cv = containerView;
        if (cv != null) ViewUtils.setViewVisibility(8, cv);
        PowerListView lv = listView;
        if (lv != null) ViewUtils.setListVisibility(8, lv);
    }

    @Override
    public void onUpdate(Object data) { }

    /**
     * Payloads are ignored; every partial update repeats a full bind.
     */
    @Override
    public void onBindWithPayloads(PowerItem item, List payloads) {
        onBind(item);
    }

    public int dr() { return 2114125898; }

    /**
     * Must run before onBind, which only touches the views found here.
     */
    @Override
    public void onViewCreated(View itemView) {
        this.containerView = itemView.findViewById(2114060440);

        PowerListView listView2 = (PowerListView) itemView.findViewById(2114060439);
        this.listView = listView2;
        if (listView2 != null) {
            RecyclerView rv = (RecyclerView) listView2;
            // Uses a vertical, non-reversed layout, and item animations are switched off so
            // resubmitted items appear without animating.
            rv.setLayoutManager(new LinearLayoutManager(((View) listView2).getContext(), RecyclerView.VERTICAL, false));
            rv.setAnimation(null);
            rv.setItemAnimator(null);
            ((ListState) (Object) listView2.getState()).LIZLLL = BufferMode.BUFFER;
            // Items submitted in onBind are rendered by this cell type, so it has to be registered
            // before the first submit.
            listView2.registerCellTypes(new Class[]{SmartSearchTakoSugItemCellNew.class});
            rv.addItemDecoration(new SugItemDecoration());
        }

        SmartSearchRootVMNew vm = getViewModel();
        // When the view model asks for it, the content view gets 16dp top and bottom padding, 8dp
        // start padding and no end padding; without a view model the padding is left unchanged.
        if (vm != null && vm.shouldAdjustTopMargin()) {
            ContentViewPadder.setTopPadding(DimenUtils.toPx(DpConverter.dp(16)), getContentView());
            ContentViewPadder.setBottomPadding(DimenUtils.toPx(DpConverter.dp(16)), getContentView());
            ContentViewPadder.setStartPadding(DimenUtils.toPx(DpConverter.dp(8)), getContentView());
            ContentViewPadder.setEndPadding(0, getContentView());
        }

        ViewListenerUtils.bindAttachListener(itemView, new ContentAttachListener(itemView, this));

        SmartSearchRootVMNew vm2 = getViewModel();
        if (vm2 != null) {
            // Subscribes this assem to the view model's events, with an observer that holds the
            // item view; skipped when no view model is found.
            SubscribeHelper.subscribe(
                    this, vm2, ViewModelEventType.INSTANCE, null,
                    new ViewModelObserverLambda(itemView),
                    6);
        }
    }

    /**
     * Reports only under the same at-least-two-keywords rule that onBind uses to show the card,
     * and only once a card, a view model and its panel info are all present; otherwise it returns
     * without reporting. The enter-from value is mapped through the holder before sending.
     */
    public final void reportEntranceShow() {
        SmartSearchCardData d = cardData;
        if (d == null) return;
        List<String> keywords = d.keywords;
        if (keywords == null || keywords.size() < 2) return;
        SmartSearchRootVMNew vm = getViewModel();
        if (vm == null) return;
        SearchPanelInfo info = vm.searchPanelInfo;
        if (info == null) return;

        ChatManagerHolder holder = ChatManagerHolder.INSTANCE;
        holder.getTakoMob().mobTikbotEntranceShow(
                holder.mapEnterFrom(info.enterFrom),
                "smart_search_recommend_card",
                info.groupId,
                (cardData != null) ? cardData.sessionId : null,
                false, null, null, null, null, null, null, null, null, null, null,
                info.panelImprId, null, null,
                info.isTikbot ? 1 : 0,
                info.valueHolder.getValue(),
                null, null, false);
    }

    /**
     * No cleanup happens on unbind or detach, so cardData keeps the last bound card.
     */
    @Override public void unBind() { }
    @Override public void onDetach() { }
    // endregion

    public final Rect getViewScreenRect(View view) {
        // Returns null for a null view, otherwise the view's on-screen bounds; for example, a
        // 100x50 view at screen position (10, 20) gives Rect(10, 20, 110, 70).
        if (view == null) return null;
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }
}
