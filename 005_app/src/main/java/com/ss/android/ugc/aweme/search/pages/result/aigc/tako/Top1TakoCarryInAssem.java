/*
 * Shows the TOP1 summary card in the Tako carry-in slot as a non-scrolling PowerListView of built
 * cards. onCreate registers the ability bridge, the text selection controller and the UGC comment
 * host on the assem's ability host, plus the controller on a separate child host. onBeforeDestroy
 * unregisters all of them again. Each bind takes the summary card from the render payload and
 * passes its blocks and params to the bridge and controller. It then binds the comment host and
 * submits newly built list items. The getters return one bridge and one controller per assem, so
 * registrations and bind-time writes reach the same objects.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.tako;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.AssemBindable;
import app.ui.BlockListUtils;
import app.ui.BufferMode;
import app.ui.CommentParams;
import app.ui.EmptyList;
import app.ui.FeatureFlags;
import app.ui.ItemModel;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListConfig;
import app.ui.ListInitializer;
import app.ui.ListItem;
import app.ui.ListItemDecoration;
import app.ui.PowerListState;
import app.ui.PageType;
import app.ui.PowerListView;
import app.ui.PreviewConfig;
import app.ui.SearchCardBuilder;
import app.ui.CardBuildContext;
import app.ui.ShortAnswerHelper;
import app.ui.TextBlock;
import app.ui.TextSelector;
import app.ui.SelectMenuParams;
import app.ui.Top1BindData;
import app.ui.BridgeFactory;
import app.ui.TextSelectionControllerFactory;
import app.ui.UgcCommentHostFactory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ies.powerlist.ListState;
import com.ss.android.ugc.aweme.search.df.api.top1.ITop1TextSelectAbility;
import com.ss.android.ugc.aweme.search.df.api.top1.ITop1UgcCommentAbility;
import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.ugccomment.Top1UgcCommentHost;
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ITop1CommonAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.mob.ITop1MobAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchNonScrollableLinearLayoutManager;
import com.ss.android.ugc.aweme.tako.top1.Top1RenderPayload;

import java.util.List;
import java.util.Map;

/**
 * Top1TakoCarryInAssem - renders the TOP1 summary card in the Tako carry-in slot and registers
 * the bridge, text selection and UGC comment abilities on its ability host.
 */
public final class Top1TakoCarryInAssem extends ReusedUISlotAssem<Top1TakoCarryInAssem>
        implements AssemBindable<Top1BindData> {

    // A negative value creates the bridge and controller through lazies, otherwise on first access.
    public final int featureValue = FeatureFlags.VALUE;
    /**
     * Built only when the flag value is negative; otherwise null, and getBridge falls back to the
     * abilityBridge field.
     */
    public final LazyValue bridgeLazy = featureValue < 0
        ? LazyFactory.lazy(new BridgeFactory(this))
        : null;
    public final LazyValue controllerLazy = featureValue < 0
        ? LazyFactory.lazy(new TextSelectionControllerFactory())
        : null;
    /**
     * Always lazy, so it is created on first use by whichever of onCreate, onBind or unBind comes
     * first.
     */
    public final LazyValue commentHostLazy = LazyFactory.lazy(new UgcCommentHostFactory(this));


    /**
     * Either path returns the same instance every time, so the bridge registered in onCreate is
     * the one onBind fills.
     */
    public final Top1TakoCarryInAbilityBridge getBridge() {
        if (featureValue < 0) {
            return (Top1TakoCarryInAbilityBridge) this.bridgeLazy.getValue();
        }
        Top1TakoCarryInAbilityBridge b = this.abilityBridge;
        if (b == null) {
            b = new Top1TakoCarryInAbilityBridge(AbilityLocator.hostOf(this));
            this.abilityBridge = b;
        }
        return b;
    }
    /**
     * Uses the same two-path scheme as getBridge; a new controller starts with an empty block
     * list.
     */
    public final Top1TakoTextSelectionController getTextSelectionController() {
        if (featureValue < 0) {
            return (Top1TakoTextSelectionController) this.controllerLazy.getValue();
        }
        Top1TakoTextSelectionController c = this.textSelectionController;
        if (c == null) {
            c = new Top1TakoTextSelectionController();
            this.textSelectionController = c;
        }
        return c;
    }

    /**
     * Only a PowerListView content view is set up; any other view is left untouched.
     */
    public final void onViewCreated(View view) {
        if (view instanceof PowerListView) {
            setupListView((PowerListView) view);
        }
    }

    /**
     * Lets both onViewCreated and onBind call setupListView; only the first call configures the
     * list.
     */
    public boolean listInitialized;

    public final void setupListView(PowerListView lv) {
        if (this.listInitialized) {
            return;
        }
        ((RecyclerView) lv).setItemAnimator(null);
        PowerListState listState = lv.getState();
        if (listState != null) {
            ((ListState) (Object) listState).bufferMode = BufferMode.BUFFER;
        }
        // Tags the list with this assem's ability host.
        ((View) lv).setTag(2131387439, AbilityLocator.hostOf(this));
        ((RecyclerView) lv).setLayoutManager(new SearchNonScrollableLinearLayoutManager(((View) lv).getContext()));
        ((RecyclerView) lv).addItemDecoration(new ListItemDecoration());
        ((RecyclerView) lv).setNestedScrollingEnabled(false);
        ListConfig config = new ListConfig();
        config.fillViewport = true;
        lv.setListConfig(config);
        ListInitializer.initList(lv, false);
        this.listInitialized = true;
    }

    /**
     * Does nothing unless the content view exists and is a PowerListView. A payload without a
     * Top1SummaryCard still binds. In that case every card-derived value is null, the block list
     * is built from null and the comment host receives a null card.
     */
    public final void onBind(Object o) {
        Top1BindData data = (Top1BindData) o;
        View view = hasContentView() ? getContentView() : null;
        if (view instanceof PowerListView) {
            PowerListView powerListView = (PowerListView) view;
            setupListView(powerListView);
            Top1RenderPayload payload = data.getRenderPayload();
            Object extra = payload != null ? payload.fusionCardRenderData : null;
            Top1SummaryCard scCard = extra instanceof Top1SummaryCard ? (Top1SummaryCard) extra : null;
            boolean hasHostAbility = true;
            // Injection happens before the card context, comment binding and list items are built
            // from this card.
            if (scCard != null) {
                scCard.injectResources(data.getAwemeList(), true);
            }


            CardBuildContext ctx = ShortAnswerHelper.buildCardContext(scCard);
            Top1UgcCommentHost commentHost = (Top1UgcCommentHost) this.commentHostLazy.getValue();
            Map<String, String> params2 = data.getParams();
            // Falls back to PAGE_LANDING when there is no card or the card gives no jump page
            // type.
            PageType landingPageType = scCard != null ? scCard.getJumpPageType() : null;
            if (landingPageType == null) {
                landingPageType = PageType.PAGE_LANDING;
            }

            // Tells the comment host whether the Tako host ability is present. A host without
            // ITop1TakoCarryInHostAbility binds with false.
            if (getBridge().findHostAbility() == null) {
                hasHostAbility = false;
            }
            commentHost.bind(new CommentParams(scCard, params2, landingPageType, hasHostAbility, data.getAwemeList(), true), ctx);
            // The bridge, the text selection controller and the card builder all share this one
            // block list. Short-answer styling, copied text and rendered cards therefore refer to
            // the same blocks.
            List<TextBlock> textBlocks = BlockListUtils.toBlocks(scCard != null ? scCard.getLandingPageBlockList() : null);
            Top1TakoCarryInAbilityBridge ab = getBridge();
            ab.params = data.getParams();
            ab.blockList = textBlocks;
            ab.summaryCard = scCard;
            Top1TakoTextSelectionController stc = getTextSelectionController();
            stc.blocks = textBlocks;
            SearchCardBuilder searchCardBuilder = SearchCardBuilder.INSTANCE;
            Map<String, String> params = data.getParams();
            List awemeList = data.getAwemeList();
            List refSourceList = scCard != null ? scCard.getRefSourceList() : null;
            PreviewConfig onlineDisplayInfo = scCard != null ? scCard.getOnlineDisplayInfo() : null;
            // Builds display cards from the blocks, aweme list, reference sources and online
            // display info with the shared card context, then turns them into list items.
            List<ListItem> list = BlockListUtils.toListItems(SearchCardBuilder.buildCardsWithDefaults(searchCardBuilder, textBlocks, false, null, params, null, awemeList, refSourceList, onlineDisplayInfo, null, null, null, ctx, true, true, 906));
            PowerListState listState = powerListView.getState();
            // Items are submitted only when the list has a state object; otherwise the list keeps
            // its previous content.
            if (listState != null) {
                listState.setItems(list, null);
            }
        }
    }

    public final int getLayoutId() {
        return 2131563769;
    }

    public final boolean canHandle(Object data) {
        return true;
    }

    /**
     * Cached bridge, used only when the flag value is not negative.
     */
    public Top1TakoCarryInAbilityBridge abilityBridge;

    /**
     * Cached controller, used only when the flag value is not negative.
     */
    public Top1TakoTextSelectionController textSelectionController;

    /**
     * Child host created in onCreate that carries only the text select ability; cleared in
     * onBeforeDestroy.
     */
    public AbilityHost textSelectAbilityHost;

    /**
     * Registers the four bridge abilities on the assem's own host, then the controller as the
     * selection registry. Next the controller goes on a new child host as ITop1TextSelectAbility,
     * and last the comment host is registered. Every call passes the instances returned by the
     * getters.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        AbilityLocator.registerAbility(AbilityLocator.hostOf(this), getBridge(), ISearchPovMarkdownAbility.class, null, null);
        AbilityLocator.registerAbility(AbilityLocator.hostOf(this), getBridge(), ISearchPovCardAbility.class, null, null);
        AbilityLocator.registerAbility(AbilityLocator.hostOf(this), getBridge(), ITop1CommonAbility.class, null, null);
        AbilityLocator.registerAbility(AbilityLocator.hostOf(this), getBridge(), ITop1MobAbility.class, null, null);
        AbilityLocator.registerAbility(AbilityLocator.hostOf(this), getTextSelectionController(), ITop1TakoTextSelectionRegistry.class, null, null);
        // A separate child host keeps ITop1TextSelectAbility apart from the abilities on the
        // assem's own host.
        AbilityHost textHost = AbilityLocator.hostOf(this).getTree().createChildHost();
        this.textSelectAbilityHost = textHost;
        AbilityLocator.registerAbility(textHost, getTextSelectionController(), ITop1TextSelectAbility.class, null, null);
        AbilityLocator.registerAbility(AbilityLocator.hostOf(this), (Top1UgcCommentHost) this.commentHostLazy.getValue(), ITop1UgcCommentAbility.class, null, null);
    }

    /**
     * Dismisses any open text selector before the registered view is dropped, then empties the
     * block list so no stale text is returned. The child host's ability is unregistered only if
     * onCreate created that host. The comment host is released before its ability is unregistered.
     */
    public final void onBeforeDestroy() {
        Top1TakoTextSelectionController tc = getTextSelectionController();
        SelectMenuParams params = tc.selectMenuParams;
        TextSelector selector = params != null ? params.getTextSelector() : null;
        if (selector != null) {
            selector.dismiss();
        }
        tc.selectMenuParams = null;
        tc.blocks = EmptyList.INSTANCE;
        AbilityHost textHost = this.textSelectAbilityHost;
        if (textHost != null) {
            AbilityLocator.unregisterAbility(textHost, ITop1TextSelectAbility.class, null);
        }
        this.textSelectAbilityHost = null;
        AbilityLocator.unregisterAbility(AbilityLocator.hostOf(this), ITop1TakoTextSelectionRegistry.class, null);
        Top1UgcCommentHost commentHost = (Top1UgcCommentHost) this.commentHostLazy.getValue();
        commentHost.release();
        AbilityLocator.unregisterAbility(AbilityLocator.hostOf(this), ITop1UgcCommentAbility.class, null);
        AbilityLocator.unregisterAbility(AbilityLocator.hostOf(this), ISearchPovMarkdownAbility.class, null);
        AbilityLocator.unregisterAbility(AbilityLocator.hostOf(this), ISearchPovCardAbility.class, null);
        AbilityLocator.unregisterAbility(AbilityLocator.hostOf(this), ITop1CommonAbility.class, null);
        AbilityLocator.unregisterAbility(AbilityLocator.hostOf(this), ITop1MobAbility.class, null);
    }

    /**
     * Release ugcCommentHost on recycle.
     */
    public final void unBind() {
        ((Top1UgcCommentHost) this.commentHostLazy.getValue()).release();
    }

    public final void onDataChanged(Object data) {
    }

    /**
     * Ignores the payloads and runs a full onBind. The item must be a Top1BindData, since onBind
     * casts it.
     */
    public final void onBindWithPayload(ItemModel item, List payloads) {
        onBind(item);
    }

    public final void onHoldStateChanged() {
    }
}
