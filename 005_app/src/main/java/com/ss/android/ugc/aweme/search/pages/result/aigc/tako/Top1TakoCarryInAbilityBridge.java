/*
 * Adapts the Tako carry-in host to the four search POV ability interfaces. The owning assem writes
 * params, blockList and summaryCard on each bind, and applyShortAnswerConfig reads the last two.
 * Sub-item, card-show, comment-click and click-report calls go through findHostAbility. That
 * method looks the host ability up again on every call, and the call is dropped when none is
 * registered. The remaining members return fixed values or ignore their input.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.tako;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.CardListener;
import app.ui.CommonMobImageTask;
import app.ui.CommonMobParamsProvider;
import app.ui.EventType;
import app.ui.FeatureFlag;
import app.ui.HighlightFormatCache;
import app.ui.ImageController;
import app.ui.IpResult;
import app.ui.ListUtils;
import app.ui.PageType;
import app.ui.ShortAnswerHelper;
import app.ui.ShortAnswerView;
import app.ui.TextBlock;
import app.ui.MapUtils;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ITop1CommonAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.mob.ITop1MobAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.ShortAnswerFormat;
import com.ss.android.ugc.aweme.tako.top1.ITop1TakoCarryInHostAbility;

import java.util.List;
import java.util.Map;

/**
 * Top1TakoCarryInAbilityBridge - provides the search POV abilities for the Tako carry-in card.
 * Calls the Tako host supports are forwarded to ITop1TakoCarryInHostAbility; the rest are no-ops.
 */
public final class Top1TakoCarryInAbilityBridge implements
    ISearchPovMarkdownAbility,
    ISearchPovCardAbility,
    ITop1CommonAbility,
    ITop1MobAbility {
    /**
     * Ability host of the owning assem; every host ability lookup starts here.
     */
    public final AbilityHost host;
    /**
     * Stays empty until the assem's onBind replaces it with the bind data's params.
     */
    public Map<String, String> params = MapUtils.emptyMap();
    /**
     * Text blocks of the bound card, null before the first bind. applyShortAnswerConfig indexes
     * into it by layout flag.
     */
    public List<? extends TextBlock> blockList;
    public Top1SummaryCard summaryCard;

    public Top1TakoCarryInAbilityBridge(AbilityHost host) {
        this.host = host;
    }

    /**
     * No result is cached, so the lookup follows registration changes on the host. It returns null
     * when the Tako host does not provide the ability.
     */
    public final ITop1TakoCarryInHostAbility findHostAbility() {
        return (ITop1TakoCarryInHostAbility) AbilityLocator.findAbility(
            host, ITop1TakoCarryInHostAbility.class, null);
    }

    /**
     * Fixed answers for the carry-in slot: the card never scrolls internally and is never
     * fullscreen.
     */
    public final boolean canScrollInner() {
        return false;
    }

    public final boolean isFullscreen() {
        return false;
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }

    /**
     * No scene id or middle page value is supplied to callers.
     */
    public final String getSearchSceneId() {
        return "";
    }

    public final void reportPageEvent(Map params) {
    }

    public final Integer getMiddlePageValue() {
        return null;
    }

    @Override
    public final void onSubItemsChanged(int subItemCount, List processedTexts) {
        ITop1TakoCarryInHostAbility h = findHostAbility();
        if (h != null) h.onSubItemsChanged(subItemCount, processedTexts);
    }

    public final void onFocusChanged() {
    }

    @Override
    public final boolean isSearchStateReady() {
        return true;
    }

    @Override
    public final void reportCardShow(List<? extends CharSequence> detailInfos, Map<String, ? extends Object> extras) {
        ITop1TakoCarryInHostAbility h = findHostAbility();
        if (h != null) h.reportCardShow(detailInfos, extras);
    }

    @Override
    public final void handleCommentClick(View view, String prompt) {
        ITop1TakoCarryInHostAbility h = findHostAbility();
        if (h != null) h.handleCommentClick(prompt);
    }

    @Override
    public final void bindSurroundCallback(CardListener cardListener) {
    }

    @Override
    public final void reportClickEvent(String subType) {
        ITop1TakoCarryInHostAbility h = findHostAbility();
        if (h != null) h.reportClickEvent(subType);
    }

    public final void onCardClosed() {
    }

    @Override
    public final void onStatusText(String answerContent) {
    }

    public final void onBlockChanged(String answerContent) {
    }

    /**
     * No aweme list is supplied, and the aweme click, show and report callbacks below are ignored.
     */
    public final List<Aweme> getAwemeList() {
        return null;
    }

    public final void onAwemeClick(Aweme aweme, String source) {
    }

    @Override
    public final void reportAwemeAction(Aweme aweme, Integer eventType, String method, String enterFrom) {
    }

    @Override
    public final void reportAwemeShow(Aweme aweme) {
    }

    public final void reportAwemeActionDetail(Aweme aweme, Integer eventType, String method, String enterFrom,
                                              List detailInfos) {
    }

    @Override
    public final void recordEvent(EventType eventType, String eventName, Map<String, ? extends Object> eventParams) {
    }

    public final void onAwemeMediaShow(Aweme aweme, Map extras) {
    }

    @Override
    public final void onHeightChanged(int totalHeight) {
    }

    /**
     * Builds a new image task on each call, with a params provider that wraps this bridge.
     */
    public final ImageController createInteractionChain() {
        return new CommonMobImageTask(new CommonMobParamsProvider(this));
    }

    @Override
    public final void applyShortAnswerConfig(ShortAnswerView shortAnswerView, int layoutFlag) {
        List<? extends TextBlock> blocks = blockList;
        Top1SummaryCard card = summaryCard;
        if (FeatureFlag.isEnabled() && shortAnswerView != null) {
            ShortAnswerFormat fmt;
            if (blocks != null) {
                TextBlock block = (TextBlock) ListUtils.getOrNull(layoutFlag, blocks);
                fmt = block != null ? block.getShortAnswerFormatByPage(false) : null;
            } else {
                fmt = null;
            }
            IpResult highlightFormat = fmt != null ? HighlightFormatCache.getFormat(fmt) : null;
            shortAnswerView.setShortAnswerConfig(ShortAnswerHelper.buildShortAnswerConfig(highlightFormat, card, null));
        }
    }

    @Override
    public final void onOptionSelected(Integer triggerType, String optionId, Map data) {
    }

    @Override
    public final void reportOptionClick(Integer triggerType, String optionId, Map data) {
    }

    @Override
    public final void onCardExposure(String optionId, String text) {
    }

    @Override
    public final void onCardCollapsed() { }
    @Override
    public final void onHidden() { }
    /**
     * No landing page type comes from here; the assem takes it from the summary card and defaults
     * to PAGE_LANDING.
     */
    @Override
    public final PageType getLandingPageType() {
        return null;
    }

}
