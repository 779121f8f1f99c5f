/*
 * Binds one suggested word into a rounded, outlined, clickable chip and builds the tracking
 * parameter maps used around it. onViewCreated finds the container and text views and gives the
 * container a touch effect, 8dp round corners, a 1dp stroked background, and click and attach
 * listeners built from this assem; onBind then only sets the word text. getEnterParams,
 * getClickParams and getTokenParams each assemble a string map from the bound item and the panel
 * info of the root view model. That view model and the root fragment ability are looked up on
 * demand and cached unless the lazy flag path is taken.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.assem;

import helpers.AbilityHost;
import helpers.AbilityLocator;
import helpers.AssemBindable;
import app.ui.ChatManagerHolder;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FeatureFlags52;
import helpers.FeedServiceProvider;
import helpers.FeedState;
import app.ui.ItemViewModelProvider;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.MapBuilders;
import helpers.PowerItem;
import helpers.RootFragmentAbilityProvider;
import helpers.RoundRectDrawableBuilder;
import app.ui.SearchPanelInfo;
import app.ui.SmartSearchWordItem;
import helpers.SugItemAttachListener;
import helpers.SugItemClickListener;
import helpers.TouchEffect;
import helpers.TouchEffectHelper;
import helpers.TouchEffects;
import app.ui.ViewListenerUtils;
import helpers.ViewOutlineHelper;
import helpers.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.ability.ISmartSearchTitlePanelRootAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SmartSearchTakoSugItemAssemNew extends ReusedUISlotAssem<SmartSearchTakoSugItemAssemNew>
        implements AssemBindable<SmartSearchWordItem> {

    /**
     * Cached lookup results for the non-lazy path; a null result is stored as null, so the lookup
     * is retried on each later call.
     */
    public SmartSearchRootVMNew viewModel;
    public ISmartSearchRootFragmentAbility rootFragmentAbility;
    public View containerView;
    public TuxTextView sugTextView;
    /**
     * Last bound word item, set in onBind.
     */
    public SmartSearchWordItem data;
    public final int useFastPath = FeatureFlags52.FAST_PATH_FLAG;
    /**
     * Delegates are built only for a negative flag; the getters then read them instead of the
     * cached fields.
     */
    public final LazyValue abilityLazy = (useFastPath < 0)
            ? LazyFactory.lazy(new RootFragmentAbilityProvider(this)) : null;
    public final LazyValue viewModelLazy = (useFastPath < 0)
            ? LazyFactory.lazy(new ItemViewModelProvider(this)) : null;

    /**
     * Returns four entries (mapped enter-from, enter method none, the item's search id and the
     * panel impression id), or null when there is no view model or panel info. Unlike
     * getTokenParams, a null search id stays null here.
     */
    public final Map<String, String> getEnterParams(SmartSearchWordItem item) {
        SmartSearchRootVMNew vm = getViewModel();
        if (vm != null) {
            SearchPanelInfo info = vm.searchPanelInfo;
            if (info != null) {
                Pair[] pairs = new Pair[4];
                String enterFrom = ChatManagerHolder.INSTANCE.mapEnterFrom(info.enterFrom);
                pairs[0] = new Pair("enter_from", enterFrom);
                pairs[1] = new Pair("enter_method", "none");
                String searchId = item.searchId;
                pairs[2] = new Pair("search_id", searchId);
                String panelImprId = info.panelImprId;
                pairs[3] = new Pair("panel_impr_id", panelImprId);
                return MapBuilders.mapOf(pairs);
            }
        }
        return null;
    }

    /**
     * Looks the ability up on this assem's ability host and caches it; a null result leaves the
     * field null, so the lookup repeats next time.
     */
    public final ISmartSearchRootFragmentAbility getRootFragmentAbility() {
        // A negative flag resolves the ability through the lazy delegate
        if (useFastPath < 0) {
            return (ISmartSearchRootFragmentAbility) abilityLazy.getValue();
        }
        ISmartSearchRootFragmentAbility ability = rootFragmentAbility;
        if (ability == null) {
            ability = (ISmartSearchRootFragmentAbility) AbilityLocator.findAbility(
                    AbilityLocator.getAbilityHost(this),
                    ISmartSearchRootFragmentAbility.class,
                    null);
            rootFragmentAbility = ability;
        }
        return ability;
    }

    /**
     * Resolves the root view model through the title panel root ability; returns null when that
     * ability is not registered.
     */
    public final SmartSearchRootVMNew getViewModel() {
        // A negative flag resolves the view model through the lazy delegate
        if (useFastPath < 0) {
            return (SmartSearchRootVMNew) viewModelLazy.getValue();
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

    @Override
    public void onDetach() { }

    /**
     * Always returns a map, even without a view model, in which case group_id is null. The rank is
     * the item's index as text; for example, rank 0 gives "0".
     */
    public final Map<String, String> getClickParams(SmartSearchWordItem item) {
        Pair[] pairs = new Pair[5];
        String rank = String.valueOf(item.rank);
        pairs[0] = new Pair("rank", rank);
        pairs[1] = new Pair("source", "9");
        String word = item.word;
        pairs[2] = new Pair("interaction_name", word);
        SmartSearchRootVMNew vm = getViewModel();
        String groupId = null;
        if (vm != null) {
            SearchPanelInfo info = vm.searchPanelInfo;
            if (info != null) {
                groupId = info.groupId;
            }
        }
        pairs[3] = new Pair("group_id", groupId);
        // last_feed_group_id comes from the current feed state and does not depend on the panel
        // info.
        String lastGroupId = ((FeedState) (Object) FeedServiceProvider.getInstance().getFeedStateHolder().getCurrentState()).lastGroupId;
        pairs[4] = new Pair("last_feed_group_id", lastGroupId);
        Map map = MapBuilders.mutableMapOf(pairs);
        Map<String, String> extra = item.extra;
        // Extra entries are merged after the base keys, so an extra with the same key, such as
        // rank, replaces the base value.
        if (extra != null && !extra.isEmpty()) {
            map.putAll(extra);
        }
        String searchId = item.searchId;
        // impr_id is written last, so it always holds the item's search id, or an empty string
        // when that is null, whatever the extras contain.
        map.put("impr_id", searchId == null ? "" : searchId);
        return map;
    }

    /**
     * Unlike getEnterParams, enter_from is the raw panel value and a null search id becomes an
     * empty string; returns null without a view model or panel info.
     */
    public final Map<String, String> getTokenParams(SmartSearchWordItem item) {
        SmartSearchRootVMNew vm = getViewModel();
        if (vm != null) {
            SearchPanelInfo info = vm.searchPanelInfo;
            if (info != null) {
                Pair[] pairs = new Pair[4];
                String enterFrom = info.enterFrom;
                pairs[0] = new Pair("enter_from", enterFrom);
                String searchId = item.searchId;
                String searchIdOrEmpty = searchId == null ? "" : searchId;
                pairs[1] = new Pair("search_id", searchIdOrEmpty);
                pairs[2] = new Pair("token_type", "tikbot_recommend_word");
                String panelImprId = info.panelImprId;
                pairs[3] = new Pair("panel_impr_id", panelImprId);
                return MapBuilders.mutableMapOf(pairs);
            }
        }
        return null;
    }

    @Override
    public void onUpdate(Object data) { }

    @Override
    public boolean shouldUpdate(Object payload) {
        return true;
    }

    /**
     * Payloads are ignored and the whole item is rebound.
     */
    @Override
    public void onBindWithPayloads(PowerItem item, List payloads) {
        onBind(item);
    }

    public int dr() {
        return 2114125899;
    }

    /**
     * Only the text changes per bind; styling and listeners are set once in onViewCreated.
     */
    @Override
    public void onBind(Object item) {
        SmartSearchWordItem wordItem = (SmartSearchWordItem) item;
        data = wordItem;
        TextView textView = sugTextView;
        if (textView != null) {
            textView.setText(wordItem.word);
        }
    }

    @Override
    public void onViewCreated(View view) {
        containerView = view.findViewById(2114060437);
        TouchEffectHelper.apply(containerView, (TouchEffect) TouchEffects.DEFAULT.getValue());
        View container = containerView;
        // The same 8dp radius is used for the outline clip and for the stroked background, so
        // their corners match.
        Integer cornerRadiusDp = 8;
        if (container != null) {
            ViewOutlineHelper.setRoundCorner(container, DpConverter.dp(cornerRadiusDp));
        }
        View clickTarget = containerView;
        if (clickTarget != null) {
            ViewUtils.setOnSingleClickListener(new SugItemClickListener(this), clickTarget);
        }
        View attachTarget = containerView;
        if (attachTarget != null) {
            ViewListenerUtils.bindAttachListener(attachTarget, new SugItemAttachListener(this));
        }
        View backgroundTarget = containerView;
        if (backgroundTarget != null) {
            RoundRectDrawableBuilder builder = new RoundRectDrawableBuilder();
            // 1dp stroke drawn with the same corner radius as the outline.
            builder.strokeWidth = DimenUtils.toPx(DpConverter.dp(1));
            builder.strokeColorRes = 2131100592;
            builder.cornerRadius = DpConverter.dp(cornerRadiusDp);
            backgroundTarget.setBackground(builder.build(view.getContext()));
        }
        // Looked up after the container setup; onBind checks it for null before setting text.
        sugTextView = (TuxTextView) view.findViewById(2114060438);
    }

    @Override
    public void unBind() { }
}
