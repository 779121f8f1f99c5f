/*
 * Shows one suggested word as a tappable card in a smart-search result and builds the analytics
 * parameter maps for that word. onViewCreated finds the card and its text view, widens the card's
 * touch area, attaches click and exposure listeners that are given this assem, and draws a
 * rounded, stroked background. onBind then stores the SmartSearchWordItem and shows its word. The
 * parameter builders read panel data through getRootVM, which reaches the root fragment ability
 * either through lazies or through a cached lookup on the ability host, chosen by mode.
 * onViewCreated must run before onBind for the word to appear.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem;

import helpers.AbilityHost;
import helpers.AbilityLocator;
import helpers.AbilityProvider;
import app.ui.AppConfig2;
import helpers.AppContainer;
import helpers.AssemBindable;
import helpers.BackgroundBuilder;
import app.ui.ChatManagerHolder;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import helpers.ExposureListener;
import app.ui.FeatureFlags52;
import app.ui.GestureViewTags;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.MapUtils2;
import app.ui.RecommendCardClickListener;
import app.ui.SearchPanelInfo;
import app.ui.SmartSearchWordItem;
import app.ui.ThemeHolder2;
import helpers.TouchUtil;
import app.ui.ViewHolder2;
import app.ui.ViewListenerUtils;
import app.ui.ViewStyle2;
import helpers.ViewUtils;
import helpers.VmProvider;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SmartSearchTakoSugItemAssem extends ReusedUISlotAssem<SmartSearchTakoSugItemAssem> implements AssemBindable<SmartSearchWordItem> {
    public SmartSearchRootVM rootVM;
    public ISmartSearchRootFragmentAbility rootAbility;
    public View cardView;
    public TuxTextView textView;
    public SmartSearchWordItem item;
    /**
     * Read once per instance when the fields are initialised, so a later change to
     * FeatureFlags52.MODE does not switch an existing assem to the other lookup path.
     */
    public final int mode = FeatureFlags52.MODE;
    // A negative mode resolves the ability and the VM through lazies instead of cached lookups
    public final LazyValue abilityLazy = mode < 0 ? LazyFactory.create(new AbilityProvider(this)) : null;
    /**
     * Left null when mode is not negative; getRootVM only reads it behind the same mode check.
     */
    public final LazyValue vmLazy = mode < 0 ? LazyFactory.create(new VmProvider(this)) : null;

    /**
     * Returns null when the root VM or its panelInfo is missing. enter_from is normalised through
     * ChatManagerHolder, enter_method is fixed to none, and search_id is passed as-is, so here it
     * can be null, unlike in the other two builders.
     */
    public final Map<String, String> impressionParams(SmartSearchWordItem wordItem) {
        SmartSearchRootVM vm = getRootVM();
        if (vm != null) {
            SearchPanelInfo searchPanelInfo = vm.panelInfo;
            if (searchPanelInfo != null) {
                Pair[] pairArr = new Pair[4];
                String enterFrom = ChatManagerHolder.INSTANCE.convertEnterFrom(searchPanelInfo.enterFrom);
                pairArr[0] = new Pair("enter_from", enterFrom);
                pairArr[1] = new Pair("enter_method", "none");
                String searchId = wordItem.searchId;
                pairArr[2] = new Pair("search_id", searchId);
                String panelImprId = searchPanelInfo.panelImprId;
                pairArr[3] = new Pair("panel_impr_id", panelImprId);
                return MapUtils2.mapOf(pairArr);
            }
        }
        return null;
    }

    /**
     * A null lookup result is not cached, so each later call repeats the lookup until an ability
     * is found.
     */
    public final ISmartSearchRootFragmentAbility getRootAbility() {
        if (mode < 0) {
            return (ISmartSearchRootFragmentAbility) abilityLazy.getValue();
        }
        ISmartSearchRootFragmentAbility ability = rootAbility;
        if (ability == null) {
            ability = (ISmartSearchRootFragmentAbility) AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this),
                    ISmartSearchRootFragmentAbility.class, null);
            rootAbility = ability;
        }
        return ability;
    }

    /**
     * When no VM is cached, it is fetched from the root fragment ability. If the ability or its VM
     * is missing, the result stays null and the lookup runs again on the next call.
     */
    public final SmartSearchRootVM getRootVM() {
        if (mode < 0) {
            return (SmartSearchRootVM) vmLazy.getValue();
        }
        SmartSearchRootVM vm = rootVM;
        if (vm == null) {
            AbilityHost host = AbilityLocator.getAbilityHost(this);
            vm = null;
            ISmartSearchRootFragmentAbility ability = (ISmartSearchRootFragmentAbility) AbilityLocator.findAbility(host,
                    ISmartSearchRootFragmentAbility.class, null);
            if (ability != null) {
                vm = ability.getRootVM();
            }
            rootVM = vm;
        }
        return vm;
    }

    /**
     * Nothing is cleared on recycle, so the cached VM, ability, views and last item carry over to
     * the next bind.
     */
    @Override
    public final void onRecycle() {
    }

    /**
     * Never returns null; group_id is null when the VM or panelInfo is missing. Entries from
     * extraParams are added after the five fixed ones, so an extra named rank or source replaces
     * the fixed value. impr_id is written last, so it wins over any impr_id in the extras. For a
     * rank of 3 the map holds rank "3" and source "9".
     */
    public final Map<String, String> clickParams(SmartSearchWordItem wordItem) {
        Pair[] pairArr = new Pair[5];
        String rank = String.valueOf(wordItem.rank);
        pairArr[0] = new Pair("rank", rank);
        pairArr[1] = new Pair("source", "9");
        String word = wordItem.word;
        pairArr[2] = new Pair("interaction_name", word);
        SmartSearchRootVM vm = getRootVM();
        String groupId = null;
        if (vm != null) {
            SearchPanelInfo searchPanelInfo = vm.panelInfo;
            if (searchPanelInfo != null) {
                groupId = searchPanelInfo.groupId;
            }
        }
        pairArr[3] = new Pair("group_id", groupId);
        // Casts the feed store state to AppConfig2; any other state type throws
        // ClassCastException.
        String lastFeedGroupId = ((AppConfig2) AppContainer.getInstance().getFeedStore().getState()).lastFeedGroupId;
        pairArr[4] = new Pair("last_feed_group_id", lastFeedGroupId);
        Map params = MapUtils2.mutableMapOf(pairArr);
        Map<String, String> map = wordItem.extraParams;
        if (map != null && !map.isEmpty()) {
            params.putAll(map);
        }
        String searchId = wordItem.searchId;
        params.put("impr_id", searchId == null ? "" : searchId);
        return params;
    }

    /**
     * Unlike impressionParams, enter_from is used raw, search_id falls back to an empty string and
     * the map is mutable. Returns null without a VM or panelInfo.
     */
    public final Map<String, String> suggestionParams(SmartSearchWordItem wordItem) {
        SmartSearchRootVM vm = getRootVM();
        if (vm != null) {
            SearchPanelInfo searchPanelInfo = vm.panelInfo;
            if (searchPanelInfo != null) {
                Pair[] pairArr = new Pair[4];
                String enterFrom = searchPanelInfo.enterFrom;
                pairArr[0] = new Pair("enter_from", enterFrom);
                String searchId = wordItem.searchId;
                String searchIdOrEmpty = searchId == null ? "" : searchId;
                pairArr[1] = new Pair("search_id", searchIdOrEmpty);
                pairArr[2] = new Pair("token_type", "tikbot_recommend_word");
                String panelImprId = searchPanelInfo.panelImprId;
                pairArr[3] = new Pair("panel_impr_id", panelImprId);
                return MapUtils2.mutableMapOf(pairArr);
            }
        }
        return null;
    }

    @Override
    public final void onEvent(Object obj) {
    }

    @Override
    public final boolean accept(Object obj) {
        return true;
    }

    /**
     * Payloads are ignored and the row is rebound in full.
     */
    @Override
    public final void onBindWithPayloads(ViewHolder2 holder, List list) {
        onBind(holder);
    }

    @Override
    public final int getLayoutId() {
        return 2114125899;
    }

    /**
     * The item field is updated even before the text view has been found; the text is set only
     * after onViewCreated has run.
     */
    @Override
    public final void onBind(Object obj) {
        SmartSearchWordItem wordItem = item = (SmartSearchWordItem) obj;
        TextView tuxTextView = textView;
        if (tuxTextView != null) {
            tuxTextView.setText(wordItem.word);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // cardView is null if the layout lacks this id, so each later step checks it again before
        // use.
        GestureViewTags.setGestureTag(cardView = view.findViewById(2114060437), (ViewStyle2) ThemeHolder2.DEFAULT_STYLE.getValue());
        View view1 = cardView;
        // The same 8 dp is used for the touch expansion and for the corner radius.
        Integer num = 8;
        if (view1 != null) {
            TouchUtil.expandTouchArea(view1, DpConverter.toPx(num));
        }
        View view2 = cardView;
        if (view2 != null) {
            ViewUtils.bindClickListener(new RecommendCardClickListener(this), view2);
        }
        View view3 = cardView;
        if (view3 != null) {
            ViewListenerUtils.bindExposureListener(view3, new ExposureListener(this));
        }
        View view4 = cardView;
        if (view4 != null) {
            BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
            // The 0.5 dp stroke is converted to pixels and rounded to a whole pixel.
            backgroundBuilder.strokeWidth = DimenUtils.round(DpConverter.toPx(0.5d));
            backgroundBuilder.strokeColorAttr = 2131100592;
            backgroundBuilder.cornerRadius = DpConverter.toPx(num);
            view4.setBackground(backgroundBuilder.build(view.getContext()));
        }
        textView = (TuxTextView) view.findViewById(2114060438);
    }

    @Override
    public final void unBind() {
    }
}
